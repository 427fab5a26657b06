package systemui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The screen's system-bar controller (p9.a_2 of the activity's window), remembered per context. */
object SystemUi {
    @Composable
    fun rememberController(): p9.a_2 {
        val context = LocalContext.current
        // Kept across recompositions, and a different context gives a new controller.
        return remember(context) { a.a_2.w(context) }
    }
}
