package progress

import android.view.View

/** Shows or hides a progress view. */
class ProgressController(@JvmField val view: View) {
    fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view frees its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
