package screens

import androidx.compose.ui.graphics.Color

/** A colour setting ([argb]) as a Compose colour, the calculation of the themed scaffold's colour state. */
class SettingColor(@JvmField val argb: Int) : () -> Color {
    /**
     * Color(Int) reads argb as 0xAARRGGBB, so an alpha byte of 0 is fully transparent.
     */
    override fun invoke(): Color = Color(argb)
}
