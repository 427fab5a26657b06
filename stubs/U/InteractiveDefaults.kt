// Hands on to Material 3's minimum interactive size composition local.
package U

import androidx.compose.material3.LocalMinimumInteractiveComponentSize

object InteractiveDefaults {
    @JvmField val enforcement = LocalMinimumInteractiveComponentSize
}
