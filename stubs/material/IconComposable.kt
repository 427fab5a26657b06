// Hands on to Material 3's Icon for shrunk code that passes the composer by hand. The default mask
// says which arguments the caller left default: bit 2 the modifier, bit 3 the tint (a packed colour;
// default: the current content colour).
package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposable {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun icon(
        imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val body: @Composable () -> Unit = {
            Icon(
                imageVector!!, contentDescription,
                if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
