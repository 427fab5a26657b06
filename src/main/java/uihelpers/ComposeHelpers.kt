package uihelpers

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat

/** Composable helpers of the theme's screens (common2.CommonHelpers.ThemedScaffold). */
object ComposeHelpers {
    /** The value [producer] gives, produced again only for another producer. */
    @Composable
    fun produceValue(producer: () -> Any?): Any? = remember(producer) { producer() }

    @Composable
    fun rememberListState(): LazyListState = rememberLazyListState()

    /**
     * Sets the screen's window up for the scaffold: with [fitsSystemWindows] 0 the content is laid out behind
     * the system bars (edge to edge; the scaffold's insets keep it clear of them), else inside them.
     */
    @Composable
    fun ScreenSetup(fitsSystemWindows: Int) {
        // Walks down the ContextWrapper chain to the Activity. A context that is neither gives
        // none, and nothing is set up.
        var context = LocalContext.current
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        val window = (context as? Activity)?.window ?: return
        // Runs after every successful composition, so the window follows the latest
        // fitsSystemWindows.
        SideEffect {
            WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows != 0)
        }
    }
}
