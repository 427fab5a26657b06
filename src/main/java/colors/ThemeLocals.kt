package colors

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.AppTheme

/** The theme's composition locals: localAppTheme holds the current theme type (AppTheme.appTheme provides it). */
object ThemeLocals {
    /**
     * This is a getter, so each read goes to AppTheme.localTheme.
     */
    val localAppTheme: ProvidableCompositionLocal<Any?> get() = AppTheme.localTheme.local
}
