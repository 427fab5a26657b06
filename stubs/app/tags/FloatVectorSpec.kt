// Stands in for the renamed float vector animation spec of the served Compose animation core:
// hands each call on to the spec it wraps.
package app.tags

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

class FloatVectorSpec(private val spec: VectorizedAnimationSpec<AnimationVector>) {
    fun durationNanos(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long =
        spec.getDurationNanos(initial, target, velocity)

    fun valueFromNanos(playTime: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector =
        spec.getValueFromNanos(playTime, initial, target, velocity)

    fun endVelocity(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector =
        spec.getEndVelocity(initial, target, velocity)

    fun velocityFromNanos(playTime: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector =
        spec.getVelocityFromNanos(playTime, initial, target, velocity)
}
