/*
 * Listens to an animation that swaps the floating view's answer button for the call time view.
 * When the animation starts, the button's view animation is cleared and the call time view is made
 * visible at zero alpha. When it ends, the button is hidden and the second `animator` is started.
 */
package app.resource

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.rendanex.ui.alert.FloatingView

class FloatingAnimListener(val floatingView: FloatingView, val animator: ValueAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val floatingView = this.floatingView
        floatingView.answerButton!!.clearAnimation()
        if (floatingView.callTimeView != null) floatingView.callTimeView?.visibility =
            View.VISIBLE
        if (floatingView.callTimeView != null) floatingView.callTimeView?.alpha =
            0f
    }


    override fun onAnimationEnd(animation: Animator) {
        floatingView.answerButton?.visibility = View.INVISIBLE
        // Android also calls onAnimationEnd after onAnimationCancel, so the chained animator
        // starts even when this animation is cancelled.
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
