/*
 * Handles a dialog's dismissal by type: type 0 reads a ConfigurableDialog's builder, type 1 acts
 * on the button chosen in an ExitThemeDialog, and any other type runs the owner as an action.
 */
package app.base2

import android.content.DialogInterface
import android.content.Intent
import app.function.types.Action as ActionRunner
import dialog.AdLoadCallback as AdRequest
import app.dialog.ExitThemeDialog
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.rate.RateActivity

class DismissListener(val type: Int, val owner: Any) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                (owner as ConfigurableDialog).payload as DialogBuilder
            }

            1 -> {
                val exitThemeDialog = owner as ExitThemeDialog
                val activity = (exitThemeDialog.listener as app.theme.DialogListener).activity
                val choice = exitThemeDialog.choice
                if (choice == R.id.btnExit) {
                    activity.finish()
                } else if (choice == R.id.btnRate) {
                    val intent = Intent(
                        activity, RateActivity::class.java
                    )
                    // With both flags, the task that will hold RateActivity is cleared before it
                    // starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                } else if (choice == R.id.btnCancel || choice == 0) {
                    // A choice of 0 means no button was picked and is treated like cancel: an ad
                    // is loaded only while the manager is enabled.
                    if (activity.adManager!!.enabled) {
                        activity.adManager!!.loadAd(2, -1, AdRequest(0))
                    }
                }

            }
            else -> {
                (owner as ActionRunner).invoke()
            }
        }
    }
}
