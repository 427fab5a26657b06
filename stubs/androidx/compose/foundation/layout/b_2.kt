// Holds, under the name shrunk callers use, foundation's shared size modifiers: a = fill the
// maximum width (FillWholeMaxWidth), c = fill the maximum size (FillWholeMaxSize).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object b_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()
}
