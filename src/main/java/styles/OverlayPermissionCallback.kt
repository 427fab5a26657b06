package styles

import android.view.View
import com.rendanex.ui.alert.CallAlertActivity

/**
 * Back from the overlay permission screen: kind 0 (granted) finishes choosing the floating alert,
 * kind 1 (denied) keeps the permission button showing.
 */
class OverlayPermissionCallback(val activity: CallAlertActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Cleared first on both paths, granted or denied.
        activity.pendingOverlayPermission = false
        if (kind == 0) {
            // performClick runs the floating option's own listener, so the choice takes the same
            // path as a tap.
            activity.binding.tvAlertFloating.performClick()
        } else {
            activity.binding.tvOverPermission.visibility = View.VISIBLE
        }
        return Unit
    }
}
