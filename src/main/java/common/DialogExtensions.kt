package common

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.function.types.Callback
import support.DialogHelpers

/** The commons dialog builder of this screen. */
fun Activity.getAlertDialogBuilder(): AlertDialog.Builder = DialogHelpers.getAlertDialogBuilder(this)

/** Shows [builder]'s dialog with [view] and the title; [callback] gets the shown dialog. */
fun Activity.setupDialogStuff(
    view: View, builder: AlertDialog.Builder, titleId: Int = 0, titleText: String = "",
    cancelOnTouchOutside: Boolean = true, callback: Callback? = null
) {
    // A Callback becomes a lambda returning Unit for DialogHelpers. A null callback passes null.
    DialogHelpers.setupDialogStuff(this, view, builder, titleId, titleText, cancelOnTouchOutside, callback?.let { { dialog: AlertDialog -> it.apply2(dialog); Unit } }, 0)
}
