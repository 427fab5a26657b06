// Stands in for the binary search of Compose foundation's interval list (internal there): the
// position in [BlockArray] of the interval that holds an item index.
package layout

import vector.BlockArray

object BlockLookup {
    @JvmStatic
    fun findIndex(index: Int, array: BlockArray): Int {
        var low = 0
        var high = array.size - 1
        while (low < high) {
            val middle = low + (high - low + 1) / 2
            if ((array.items[middle] as BlockEntry).startIndex <= index) low = middle else high = middle - 1
        }
        return low
    }
}
