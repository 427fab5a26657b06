// The renamed androidx.core WindowCompat API-level helpers: both hand on to the served
// WindowCompat.setDecorFitsSystemWindows, which on API 30 and later sets it on the window itself.
package compat

import android.view.Window
import androidx.core.view.WindowCompat

object WindowInsetsSupport {
    @JvmStatic
    fun setDecorFitsApi35(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    @JvmStatic
    fun setDecorFitsApi30(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
