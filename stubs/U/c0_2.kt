// Stands in, under its renamed name, for material3 composables that Kotlin code calling with its own
// composer cannot name (a composable is called only from composables): d = HorizontalDivider. The
// call hands on through a composable lambda, whose compiled form takes the composer.
package U

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp

object c0_2 {
    private val horizontalDivider: @Composable (Modifier, Float, Long) -> Unit = { modifier, thickness, color ->
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()).takeOrElse { DividerDefaults.color })
    }

    /** HorizontalDivider(content, size dp, color); an unspecified [color] is the theme's divider colour. */
    @JvmStatic
    fun d(size: Float, changed: Int, color: Long, composer: Composer, content: Modifier) {
        @Suppress("UNCHECKED_CAST")
        (horizontalDivider as (Modifier, Float, Long, Composer, Int) -> Unit)(content, size, color, composer, changed)
    }
}
