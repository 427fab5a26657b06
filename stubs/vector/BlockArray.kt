// Stands in for Compose runtime's MutableVector as the tree's copy of the lazy-layout interval
// list uses it: a growing array of items ([items], [size], add).
package vector

class BlockArray(items: Array<out Any?>) {
    @JvmField var items: Array<Any?> = items as Array<Any?>
    @JvmField var size = 0

    /**
     * Returns nothing here, unlike MutableVector.add, which returns true.
     */
    fun add(item: Any?) {
        if (size == items.size) items = items.copyOf(maxOf(16, size * 2))
        items[size++] = item
    }
}
