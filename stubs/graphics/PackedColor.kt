// Hands on, under the name the shrunk theme code uses, to Compose UI's colour constants, packed (Color.value):
// DARK_BASE = Color.Black, LIGHT_BASE = Color.White, SYSTEM_BAR = Color.Transparent.
package graphics

import androidx.compose.ui.graphics.Color

object PackedColor {
    val DARK_BASE: ULong = Color.Black.value
    val LIGHT_BASE: ULong = Color.White.value
    val SYSTEM_BAR: ULong = Color.Transparent.value
}
