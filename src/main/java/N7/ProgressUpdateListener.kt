package N7

import android.animation.ValueAnimator
import android.text.format.DateUtils
import com.rendanex.ui.alert.FloatingView

/**
 * Animator update listener whose body is picked by kind; target is cast per kind.
 */
class ProgressUpdateListener(@JvmField val kind: Int, @JvmField val target: Any?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The floating card's call timer after answering: the animated value is the seconds.
            2 -> (target as FloatingView).callTimeView?.text =
                DateUtils.formatElapsedTime((animation.animatedValue as Int).toLong())
        }
    }
}
