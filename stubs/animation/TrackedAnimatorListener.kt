// Stands in for the listener that material's StateListAnimator adds to each state's animator (an
// anonymous class there): kind 9 notes when a tracked animator has ended.
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TrackedAnimatorListener(@JvmField val kind: Int, @JvmField val owner: Any?) : AnimatorListenerAdapter() {
    @JvmField var lastEnded: Animator? = null

    override fun onAnimationEnd(animation: Animator) {
        lastEnded = animation
    }
}
