// Hands on, under its shrunk name, to Compose UI's nested-scroll modifier: a(modifier, connection) =
// modifier.nestedScroll(connection) (no dispatcher).
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollConnection): Modifier = modifier.nestedScroll(connection)
}
