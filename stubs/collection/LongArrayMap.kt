// Stands in for the renamed long-keyed map of the served Compose UI internals: hands on to
// androidx.collection.LongSparseArray.
package collection

import androidx.collection.LongSparseArray

class LongArrayMap(capacity: Int?) {
    private val map = LongSparseArray<Any?>(capacity ?: 10)

    fun get(key: Long): Any? = map.get(key)

    fun put(key: Long, value: Any?) = map.put(key, value)

    fun remove(key: Long) = map.remove(key)

    fun size(): Int = map.size()
}
