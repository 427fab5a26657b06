package app.anim

import android.animation.ValueAnimator
import app.resource.GetBackgroundDialog

/**
 * One animator update listener for several screens; kind picks the branch and target must be of
 * the type that branch casts to. Kind 3: the download dialog's progress follows the animated
 * value.
 */
class AnimUpdateDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kinds other than 3 do nothing.
        when (kind) {
            3 -> {
                val dialog = target as GetBackgroundDialog
                // The animator must produce Int values, as from ofInt, or this cast throws.
                val value = animation.animatedValue as Int
                // The dialog's binding must be a NativeBannerBinding, or this cast throws.
                val binding = dialog.requireBinding() as ui.binding.NativeBannerBinding
                binding.title.text = "$value%"
                binding.progress.progress = value
            }
        }
    }
}
