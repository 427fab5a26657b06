// Stands in for the renamed per-component spring set of the served Compose animation core:
// hands on to its public VectorizedSpringSpec.
package anim

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedSpringSpec

fun ThresholdSprings(dampingRatio: Float, stiffness: Float, threshold: AnimationVector): VectorizedSpringSpec<AnimationVector> =
    VectorizedSpringSpec(dampingRatio, stiffness, threshold)
