package p9

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * The system bars of a window (a.a_2.w makes it for a context): their colours, packed Compose colours, and
 * whether their icons are dark. Without a window (a context that is no activity) it changes nothing.
 */
class a_2(@JvmField val window: Window?, @JvmField val view: View?) {
    fun setStatusBarColor(color: ULong) {
        // A packed Compose colour becomes the ARGB int that the window takes.
        window?.statusBarColor = Color(color).toArgb()
    }

    fun setSystemBarsColor(color: ULong, darkIcons: Boolean) {
        val window = window ?: return
        window.statusBarColor = Color(color).toArgb()
        window.navigationBarColor = Color(color).toArgb()
        // Without a view, the insets controller works on the decor view.
        val controller = WindowCompat.getInsetsController(window, view ?: window.decorView)
        // A light appearance means dark icons, so darkIcons maps straight onto it.
        controller.isAppearanceLightStatusBars = darkIcons
        controller.isAppearanceLightNavigationBars = darkIcons
    }
}
