// Hands on to Material 3's composition locals under the shrunk holder name: contentColor is
// LocalContentColor.
package material

import androidx.compose.material3.LocalContentColor

object LocalColors {
    @JvmField val contentColor = LocalContentColor
}
