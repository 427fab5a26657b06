// Stands in for Material 3's plain tooltip position provider (an anonymous class of
// TooltipDefaults.rememberPlainTooltipPositionProvider): centred above the anchor, spacing pixels
// away, or below it when there is no room above.
package U

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositioner(private val spacing: Int) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val x = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        var y = anchorBounds.top - popupContentSize.height - spacing
        if (y < 0) y = anchorBounds.bottom + spacing
        return IntOffset(x, y)
    }
}
