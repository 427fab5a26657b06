package bars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import systemui.SystemUi

/** Effects on the system bars of the screen. */
object BarEffects {
    /** The status bar's background follows the top bar's colour [color] (packed). */
    @Composable
    fun Background(color: ULong) {
        // Remembered, so each recomposition reuses the same controller.
        val controller = SystemUi.rememberController()
        // SideEffect runs after every successful recomposition, so a new color reaches the status
        // bar on the next frame.
        SideEffect {
            controller.setStatusBarColor(color)
        }
    }
}
