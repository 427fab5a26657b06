package theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the theme. */
object ThemeColors {
    /** The colour of actions, the default accent (R.color.default_accent_color): the border of a dialog on the black theme. */
    val ACTION: Color = Color(0xFF1E88E5)
}
