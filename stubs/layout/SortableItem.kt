// Stands in for Compose UI's LayoutNode (internal to its module): the z-index of its placement and
// its place order, which app.sort.SortComparator kind 1 (a copy of the nodes' z-order comparator)
// reads.
package layout

interface SortableItem {
    val state: State
    fun order(): Int

    interface State {
        val placement: Placement
    }

    interface Placement {
        val zIndex: Float
    }
}
