package binding

import android.app.Activity
import android.view.View
import android.widget.Toast

/** A long press on a call control names it. */
class KeypadLongClickListener(val button: View, val activity: Activity) : View.OnLongClickListener {
    /**
     * Shows the description of the button given at construction, not of the view v that was
     * pressed.
     */
    override fun onLongClick(v: View): Boolean {
        // Returning false when there is no description lets the normal long-click handling run.
        val label = button.contentDescription ?: return false
        Toast.makeText(activity, label, Toast.LENGTH_SHORT).show()
        return true
    }
}
