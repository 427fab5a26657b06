package app.ui

import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** Helpers of the dialogs. */
object DialogUtils {
    /** Shows the keyboard for [field] as the dialog opens, with the cursor after its text. */
    @JvmStatic
    fun showKeyboard(dialog: AlertDialog, field: EditText) {
        // The keyboard opens as soon as the window gains focus, so the user need not tap the
        // field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        field.requestFocus()
        // Posted so the cursor is placed after the field has taken its text and focus; null text
        // counts as length 0.
        field.post { field.setSelection(field.text?.length ?: 0) }
    }
}
