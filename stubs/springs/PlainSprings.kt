// Stands in for the renamed plain spring set of the served Compose animation core: hands on to its
// public VectorizedSpringSpec.
package springs

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedSpringSpec

fun PlainSprings(dampingRatio: Float, stiffness: Float): VectorizedSpringSpec<AnimationVector> =
    VectorizedSpringSpec(dampingRatio, stiffness, null)
