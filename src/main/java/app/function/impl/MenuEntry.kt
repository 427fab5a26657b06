package app.function.impl

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One action of a top bar's action menu: its title (string resource), icon (shown as an icon
 * button when set, else as a text button), tint, what it does and where it goes (placement).
 */
class MenuEntry(
    @JvmField val title: Int,
    @JvmField val icon: ImageVector?,
    val tint: Color?,
    @JvmField val placement: OverflowMode,
    @JvmField val action: () -> Unit
)
