package dialogs

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.binding2.DialogSortBinding
import app.click.handlers.ActionClickListener
import app.dialer.actions.AccountProvider
import app.function.types.Action
import com.rendanex.myphotodialer.dialcolor.R
import org.priroto.commons.views.MyAppCompatCheckbox
import org.priroto.phone.activities.SimpleActivity

/**
 * Asks which SIM calls [number] when no account is known for it: a row per call-capable SIM and
 * "remember for this number"; a tapped row (ActionClickListener kind 6) remembers the SIM when
 * ticked, hands its handle to [onSelected] and closes; [onDismiss] runs when the dialog closes.
 */
class AccountPickerDialog(
    @JvmField val activity: SimpleActivity,
    @JvmField val number: String,
    @JvmField val onDismiss: Action,
    @JvmField val onSelected: (Any?) -> Any?,
) {
    @JvmField var dialog: AlertDialog? = null

    /** Layout dialog_select_sim: the SIM rows and the remember checkbox. */
    @JvmField val bindingLazy: Lazy<DialogSortBinding> = lazy {
        val root = activity.layoutInflater.inflate(R.layout.dialog_select_sim, null) as LinearLayout
        DialogSortBinding(
            root,
            root.findViewById<RadioGroup>(R.id.select_sim_radio_group),
            root.findViewById<MyAppCompatCheckbox>(R.id.select_sim_remember),
            root.findViewById<RelativeLayout>(R.id.select_sim_remember_holder),
        )
    }

    init {
        val binding = bindingLazy.value
        binding.sortDialogSortingDivider.setOnClickListener { binding.sortDialogGroupByCheckbox.toggle() }
        for (account in AccountProvider.getSimAccounts(activity)) {
            val row = RadioButton(activity)
            row.text = account.label.ifEmpty { "SIM ${account.slot}" }
            row.setOnClickListener(ActionClickListener(this, 6, account))
            binding.sortDialogRadioSorting.addView(row)
        }
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.select_sim)
            .setView(binding.rootLayout)
            .setOnDismissListener { onDismiss.invoke() }
            .show()
    }
}
