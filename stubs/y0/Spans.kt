// Hands on to Compose text's TextRange(start, end) in its packed form.
package y0

import androidx.compose.ui.util.packInts

object Spans {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = packInts(start, end)
}
