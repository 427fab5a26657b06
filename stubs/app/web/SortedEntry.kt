// Stands in for a shrunk library's ordered list entry: an item with the key whose order sorts it.
package app.web

class SortedEntry(@JvmField val key: Key, @JvmField val item: Any?) {
    class Key(@JvmField val order: Int)

    override fun toString(): String = item.toString()
}
