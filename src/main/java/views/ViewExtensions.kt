/*
 * Helpers for a view's visibility, haptic feedback and one-shot layout callbacks. Hiding always
 * uses GONE, so a hidden view also gives up its layout space, and setVisible(false) does the same
 * as hide.
 */
package views

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.performHaptic() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** Runs [callback] once, after the view's next layout. */
fun addGlobalLayoutCallback(view: View, callback: Runnable) {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before the callback runs, so the callback fires once;
            // left registered, it would run again on every later layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback.run()
        }
    })
}

fun View.beGone() {
    visibility = View.GONE
}
