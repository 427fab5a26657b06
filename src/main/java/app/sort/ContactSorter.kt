package app.sort

import app.ui.ContactSearch

/** Positions helpers of the selectable lists. */
object ContactSorter {
    /** The list positions of the selected items, highest first (so removals keep the others valid). */
    @JvmStatic
    fun getSelectedPositions(search: ContactSearch): ArrayList<Int> =
        search.items.indices.filterTo(ArrayList()) { search.items[it].id in search.selectedKeys }.apply { sortDescending() }
}
