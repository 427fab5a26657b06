// Hands on to Material 3's DropdownMenu for shrunk code with an explicit composer (offset a packed
// DpOffset; scroll state and popup properties default when null).
package U

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.window.PopupProperties

object Menus {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dropdown(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        offset: Long,
        scrollState: Any?,
        properties: PopupProperties?,
        content: Any,
        composer: Composer,
        changed: Int
    ) {
        // A null scroll state or null popup properties gets what DropdownMenu itself would use by
        // default: a remembered scroll state and a focusable popup.
        val body: @Composable () -> Unit = {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                offset = DpOffset(unpackFloat1(offset).dp, unpackFloat2(offset).dp),
                scrollState = (scrollState as androidx.compose.foundation.ScrollState?) ?: rememberScrollState(),
                properties = properties ?: PopupProperties(focusable = true),
                content = content as @Composable ColumnScope.() -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
