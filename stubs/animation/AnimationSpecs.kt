// Hands on, under the shrunk name, to Compose animation's spring spec as the lazy list's item
// placement uses it: create(mask, threshold) = spring(stiffness = medium-low, visibilityThreshold),
// the damping ratio left default (mask bit 0); the stiffness is animateItem's default.
package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

object AnimationSpecs {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(mask: Int, visibilityThreshold: IntOffset): FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = visibilityThreshold)
}
