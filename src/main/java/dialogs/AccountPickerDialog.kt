package dialogs

import androidx.appcompat.app.AlertDialog
import app.dialer.actions.AccountProvider
import app.function.types.Action
import com.rendanex.myphotodialer.dialcolor.R
import org.priroto.phone.activities.SimpleActivity

/**
 * Asks which SIM calls [number] when no account is known for it: a list of the call-capable SIMs;
 * the chosen one's handle goes to [onSelected], and [onDismiss] runs when the dialog closes.
 */
class AccountPickerDialog(
    @JvmField val activity: SimpleActivity,
    @JvmField val number: String,
    @JvmField val onDismiss: Action,
    @JvmField val onSelected: (Any?) -> Any?,
) {
    @JvmField var dialog: AlertDialog? = null

    init {
        val accounts = AccountProvider.getSimAccounts(activity)
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.select_sim)
            .setItems(accounts.map { it.label.ifEmpty { "SIM ${it.slot}" } }.toTypedArray()) { _, which ->
                onSelected(accounts[which].handle)
            }
            .setOnDismissListener { onDismiss.invoke() }
            .show()
    }
}
