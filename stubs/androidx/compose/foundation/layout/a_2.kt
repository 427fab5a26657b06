// Hands on, under the name shrunk callers use, to foundation's padding modifier, which Java and
// shrunk code cannot name (padding-VpY3zN4: its sizes are Dp value classes): g = horizontal and
// vertical padding, in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}
