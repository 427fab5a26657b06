// Compose's Color constants under the shrunk name that app/compose/DialogUi.kt reads: b is Color.Black.
package p0

import androidx.compose.ui.graphics.Color

object u_2 {
    val b: Color = Color.Black
}
