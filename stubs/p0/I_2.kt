// Hands on, under the shrunk name, to Compose UI's colour functions that Java cannot name (value
// classes): c = Color(argb) packed in a long, v = the packed colour as argb (toArgb), box = the packed
// colour as a Color object.
package p0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object I_2 {
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun v(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())
}
