// Hands on to Compose UI's empty Modifier.
package i0

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}
