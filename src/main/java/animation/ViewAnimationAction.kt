package animation

import android.view.View

/**
 * Start action of a view animation; kinds 4 and 5 (the call screen's quick action buttons scaling
 * back) make the view visible again before it grows back.
 */
class ViewAnimationAction(val kind: Int, val view: View) : Runnable {
    override fun run() {
        // Other kinds do nothing; the view must be visible before the scale-up starts.
        when (kind) {
            4, 5 -> view.visibility = View.VISIBLE
        }
    }
}
