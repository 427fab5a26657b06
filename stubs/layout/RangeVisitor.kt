// Stands in for the interval visitor of Compose foundation's NearestRangeKeyIndexMap (a lambda
// there): records, for each item of an interval inside first..last, its key's index in [table]
// and the key in the map's key array [keys] (slot index - first).
package layout

import collection.KeyIndexMap

class RangeVisitor(
    @JvmField val first: Int,
    @JvmField val last: Int,
    @JvmField val table: KeyIndexMap,
    @JvmField val keys: Array<Any?>,
) {
    fun visit(block: BlockEntry) {
        val from = maxOf(first, block.startIndex)
        val to = minOf(last, block.startIndex + block.size - 1)
        for (index in from..to) {
            // A keyless item keys by its bare index, not Compose's DefaultLazyKey(index).
            val key = block.value.key?.invoke(index - block.startIndex) ?: index
            table.set(key, index)
            keys[index - first] = key
        }
    }
}
