// Stands in for the renamed vector animation spec interface of the served Compose animation core.
package anim

import androidx.compose.animation.core.AnimationVector

interface VectorSpec {
    fun isInfinite(): Boolean
    fun durationNanos(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long
    fun valueFromNanos(playTime: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun endVelocity(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun velocityFromNanos(playTime: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
}
