// Hands on, under the shrunk name, to the lazy list item fade spec (animateItem's default: a
// spring of medium-low stiffness). The one caller reads it and uses it no further.
package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

object Placeholder {
    @JvmField val instance: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)
}
