// Hands on, under the shrunk name, to Compose's Offset distance and difference.
package geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic
    fun distance(offset: Offset): Float = offset.getDistance()

    @JvmStatic
    fun minus(first: Offset, second: Offset): Offset = first - second
}
