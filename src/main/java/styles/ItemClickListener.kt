package styles

import android.content.Intent
import android.view.View
import com.rendanex.ui.alert.CallAlertActivity

/**
 * Clicks of the call alert screen: kind 0 (full-screen preview) opens the caller themes that the
 * full-screen alert shows, kind 1 (edit) shows the floating style panel, kind 2 asks for the
 * overlay permission.
 */
class ItemClickListener(val activity: CallAlertActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The activity is started by class name in this app's package. If that class is
            // missing, ActivityNotFoundException is thrown.
            0 -> activity.startActivity(Intent().setClassName(activity, "com.rendanex.ui.poster.CallPosterListActivity"))
            // Every kind other than 0 and 1 falls to the overlay permission dialog.
            1 -> activity.showCategoryPanel()
            else -> activity.showOverlayPermissionDialog()
        }
    }
}
