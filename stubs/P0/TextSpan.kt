// Hands on to Compose text's TextRange on its packed form (start in the high 32 bits, end in the
// low; the value class's constructor is internal in the served ui-text 1.7.7).
package P0

import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

object TextSpan {
    /** TextRange.Zero. */
    @JvmField val zero: Long = 0L

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = unpackInt1(range) == unpackInt2(range)
}
