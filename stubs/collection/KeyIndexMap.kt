// Stands in for androidx.collection's MutableObjectIntMap as the tree's copy of Compose's key
// index map reads it (its slot search and value array are internal there): findKey gives the
// slot of a key or -1, values holds each slot's index.
package collection

class KeyIndexMap(capacity: Int) {
    private val keys = ArrayList<Any?>(capacity)
    @JvmField var values = IntArray(maxOf(capacity, 1))

    fun findKey(key: Any?): Int = keys.indexOf(key)

    fun set(key: Any?, value: Int) {
        var slot = keys.indexOf(key)
        if (slot < 0) {
            keys.add(key)
            slot = keys.size - 1
            if (slot >= values.size) values = values.copyOf(values.size * 2)
        }
        values[slot] = value
    }
}
