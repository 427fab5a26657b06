// Hands on, under the name shrunk callers use, to foundation's padding modifier, which Java cannot
// name (padding-3ABfNKs: its size is a Dp value class).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LayoutModifiers {
    /** [modifier] with [all] dp of padding on every side. */
    @JvmStatic
    fun withPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
