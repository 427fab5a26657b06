// Hands on to Material 3's content colour composition local.
package U

import androidx.compose.material3.LocalContentColor

object ContentColor {
    @JvmField val local = LocalContentColor
}
