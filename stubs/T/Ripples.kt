// Hands on to Material 3's ripple for shrunk code with an explicit composer (the color is a packed
// Color; default bit 2 means unspecified).
package T

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Ripples {
    @JvmStatic
    fun rememberRipple(bounded: Boolean, radius: Float, color: Long, composer: Composer, changed: Int, defaults: Int): IndicationNodeFactory =
        ripple(bounded, Dp(radius), if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()))
}
