// Stands in for Compose animation-core's Animations (internal in the served animation-core 1.7.7):
// the float animation of each dimension of a vectorized animation.
package app.animation

import androidx.compose.animation.core.FloatAnimationSpec

interface AnimationSource {
    operator fun get(index: Int): FloatAnimationSpec
}
