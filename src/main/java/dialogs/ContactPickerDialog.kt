package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import phonemodel.PhoneNumberOption

/** Asks which of a contact's numbers to use; the chosen number goes to [callback]. */
class ContactPickerDialog(
    @JvmField val activity: Activity,
    @JvmField val items: ArrayList<PhoneNumberOption>,
    private val callback: (String) -> Unit,
) {
    init {
        AlertDialog.Builder(activity)
            .setItems(items.map { it.title }.toTypedArray()) { _, which -> callback(items[which].value) }
            .show()
    }
}
