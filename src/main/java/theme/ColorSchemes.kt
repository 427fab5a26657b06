package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/** The fixed colour schemes of AppTheme.appTheme: material3's baseline dark and light schemes. */
object ColorSchemes {
    /**
     * Built once from material3 defaults, so they do not follow the wallpaper.
     */
    @JvmField val dark: ColorScheme = darkColorScheme()
    @JvmField val light: ColorScheme = lightColorScheme()
}
