package styles

import android.view.View
import com.rendanex.ui.alert.CallAlertActivity

/**
 * The style panel's fade: kind 0 shows it as the fade-in starts, kind 1 hides it once the fade-out
 * ends.
 */
class FadeAction(val activity: CallAlertActivity, val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 hides the panel with GONE, which also frees its layout space.
        activity.binding.section1.visibility = if (kind == 0) View.VISIBLE else View.GONE
    }
}
