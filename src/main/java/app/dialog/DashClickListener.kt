/*
 * Click handler for DashActivity, chosen by mode. With 0 it launches the activity for the action
 * packageName + ".opendialer" and finishes the dashboard. Any other value shows an AlertDialogView
 * styled with R.style.AppAlert.
 */
package app.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.base2.AlertDialogView
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.dash.DashActivity

class DashClickListener(
    private val activity: DashActivity, private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                try {
                    // finish() runs only if startActivity succeeds; if no activity handles the
                    // action, the dashboard stays open and the exception message is toasted.
                    val intent = Intent("${activity.packageName}.opendialer")
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val dialog: Dialog = AlertDialogView(activity, R.style.AppAlert, 2)
                dialog.create()
                dialog.show()
            }
        }
    }
}
