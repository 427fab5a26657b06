package components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

/** Kind 1: an action's tooltip, its title as plain text. */
@OptIn(ExperimentalMaterial3Api::class)
fun IndexedContent(kind: Int, title: String): @Composable TooltipScope.() -> Unit = {
    PlainTooltip { Text(title) }
}
