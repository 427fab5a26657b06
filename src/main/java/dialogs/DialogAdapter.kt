package dialogs

import android.app.Activity
import android.content.DialogInterface

/** Closes the screen behind a Dialog2 once the dialog is dismissed. */
class DialogAdapter(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
