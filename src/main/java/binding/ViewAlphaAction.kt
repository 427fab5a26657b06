package binding

import android.view.View

/** Ends of a fade: kind 0 shows the view as the fade-in starts, kind 1 removes it once faded out. */
class ViewAlphaAction(val view: View, val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 removes the view from layout.
        view.visibility = if (kind == 0) View.VISIBLE else View.GONE
    }
}
