// Hands on to the shape of Material 3 icon buttons' state layer (a circle).
package L

import androidx.compose.foundation.shape.CircleShape

object ShapeDefaults {
    @JvmField val standard = CircleShape
}
