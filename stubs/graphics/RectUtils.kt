// Hands on, under the name the shrunk theme code uses, to Compose UI's colour functions on packed colours
// (Color.value): blend(fraction, start, stop) = lerp(start, stop, fraction), luminance, toArgb, fromArgb
// (Color(argb)).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

object RectUtils {
    fun blend(fraction: Float, start: ULong, stop: ULong): ULong = lerp(Color(start), Color(stop), fraction).value

    fun luminance(color: ULong): Float = Color(color).luminance()

    fun toArgb(color: ULong): Int = Color(color).toArgb()

    fun fromArgb(argb: Int): ULong = Color(argb).value
}
