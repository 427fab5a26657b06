package support

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

/** The commons dialog set-up: a builder for the screen, then the dialog shown with its view. */
object DialogHelpers {
    @JvmStatic
    fun getAlertDialogBuilder(activity: Activity): AlertDialog.Builder = AlertDialog.Builder(activity)

    /**
     * Shows the builder's dialog with [view] and the title (titleId wins when not 0); callback gets
     * the shown dialog. The last argument is the caller's default-argument mask and is not read.
     */
    @JvmStatic
    fun setupDialogStuff(
        activity: Activity,
        view: View,
        builder: AlertDialog.Builder,
        titleId: Int,
        titleText: String?,
        cancelOnTouchOutside: Boolean,
        callback: ((AlertDialog) -> Unit)?,
        mask: Int
    ) {
        // Showing over a destroyed or finishing activity fails with a bad window token. In that
        // case nothing is shown and callback is not called.
        if (activity.isDestroyed || activity.isFinishing) return
        // titleId 0 means no resource. A null or empty titleText leaves the builder's title
        // unchanged.
        if (titleId != 0) builder.setTitle(titleId) else if (!titleText.isNullOrEmpty()) builder.setTitle(titleText)
        val dialog = builder.setView(view).create()
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.show()
        // callback runs after show(), when the dialog's buttons and views exist.
        callback?.invoke(dialog)
    }
}

/** The commons extension form of [DialogHelpers.getAlertDialogBuilder]. */
fun Activity.getAlertDialogBuilder(): AlertDialog.Builder = DialogHelpers.getAlertDialogBuilder(this)

/** The commons extension form of [DialogHelpers.setupDialogStuff]. */
fun Activity.setupDialogStuff(
    view: View,
    dialog: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) = DialogHelpers.setupDialogStuff(this, view, dialog, titleId, titleText, cancelOnTouchOutside, callback, 0)
