package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.function.impl.MenuEntry

/** Kind 1: the overflow dropdown's items; choosing one closes the dropdown, then runs the action. */
fun OverflowItems(items: Collection<MenuEntry>, kind: Int, onMenuToggle: (Boolean) -> Unit): @Composable ColumnScope.() -> Unit = {
    for (entry in items) {
        // The dropdown is closed before the action runs, so the action starts with the menu
        // already dismissed. entry.title is a string resource id.
        DropdownMenuItem(text = { Text(stringResource(entry.title)) }, onClick = {
            onMenuToggle(false)
            entry.action()
        })
    }
}
