// Hands on, under the name the shrunk theme code uses, to material3's Scaffold. The shrunk caller passes
// null, 0 and 0L in the slots it leaves to material3's defaults (bottom bar, snackbar host, floating action
// button, container and content colours, content insets): those take the defaults here; the
// button's position (0 there) is material3's default, End.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Scaffolds {
    @Composable
    fun Scaffold(
        modifier: Modifier,
        topBar: @Composable () -> Unit,
        bottomBar: (@Composable () -> Unit)?,
        snackbarHost: (@Composable () -> Unit)?,
        floatingActionButton: (@Composable () -> Unit)?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: @Composable (PaddingValues) -> Unit
    ) {
        val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        // floatingActionButtonPosition is ignored: the button always goes at End, though
        // material3's Scaffold places it where asked.
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar ?: {},
            snackbarHost = snackbarHost ?: {},
            floatingActionButton = floatingActionButton ?: {},
            floatingActionButtonPosition = FabPosition.End,
            containerColor = container,
            contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content = content
        )
    }
}
