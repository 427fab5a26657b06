package actions

import android.view.View
import pickers.FilePickerDialog

/**
 * An action that may wait behind the password prompt; kind 12 (the file picker's hidden-files
 * button, view): the picker lists hidden files too and the button goes.
 */
class ProtectedAction(@JvmField val view: View, @JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        val picker = target as FilePickerDialog
        // kind is not read. showHidden is set before refresh so the new listing includes hidden
        // files.
        view.visibility = View.GONE
        picker.showHidden = true
        picker.refresh()
    }
}
