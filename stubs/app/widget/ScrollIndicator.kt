// Stands in for recyclerview's FastScroller (package-private in the served recyclerview 1.3.2):
// its animation state (0 hidden, 1 showing, 2 shown, 3 hiding) and show/hide animator.
package app.widget

import android.animation.ValueAnimator

class ScrollIndicator {
    @JvmField var animationState = 0
    @JvmField val showHideAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
}
