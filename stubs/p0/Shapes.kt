// Hands on to Compose UI's rectangle shape.
package p0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
}
