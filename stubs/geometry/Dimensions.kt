// Hands on, under the shrunk name, to Compose's packing of two ints in a long (IntOffset, IntSize).
package geometry

import androidx.compose.ui.util.packInts

object Dimensions {
    @JvmStatic
    fun pack(first: Int, second: Int): Long = packInts(first, second)
}
