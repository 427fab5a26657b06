package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The dialog shown on the animation preview once its interstitial is over
 * (app.delegate.MultiTypeDelegate kind 22); adapter hears it close.
 */
class Dialog2(activity: Activity, adapter: DialogAdapter) : AlertDialog(activity) {
    init {
        setMessage(activity.getString(com.rendanex.myphotodialer.dialcolor.R.string.app_name))
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
        setOnDismissListener(adapter)
    }
}
