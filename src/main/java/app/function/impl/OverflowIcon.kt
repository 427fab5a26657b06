package app.function.impl

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Kind 1: the action menu's overflow button (the vertical dots, tinted with the bar's text colour
 * when one is given); a click opens the dropdown.
 */
fun OverflowIcon(onMenuToggle: (Boolean) -> Unit, kind: Int, textColor: Color?): @Composable () -> Unit = {
    IconButton(onClick = { onMenuToggle(true) }) {
        Icon(Icons.Filled.MoreVert, stringResource(R.string.more_options), tint = textColor ?: LocalContentColor.current)
    }
}
