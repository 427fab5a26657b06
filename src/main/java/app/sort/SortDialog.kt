/*
 * Builds and shows the sort dialog when constructed. It inflates the layout, assembles the binding
 * by hand and preselects the radio button and check box from the stored sort_order bit flags. It
 * then hands this object to the divider's click handler and to the OK handler, so those handlers
 * reach the binding through it.
 */
package app.sort

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.binding2.DialogSortBinding
import app.callbacks.DialogClickListener
import app.click.handlers.ClickDispatcher
import app.config.BaseConfig
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.myphotodialer.dialcolor.R
import helpers.ContactsHelper
import org.priroto.commons.views.MyAppCompatCheckbox

/**
 * Asks how to sort the contacts: by first name, middle name, surname, full name, creation or, for
 * the favorites, the custom order; the check box (ClickDispatcher kind 25) sorts descending. OK
 * (app.callbacks.DialogClickListener kind 7) stores sort_order (and favorites_custom_order_selected
 * for the favorites), then runs [callback].
 */
class SortDialog(val activity: Activity, val isFavorites: Boolean, val callback: () -> Unit) {
    /**
     * Public, because the click handlers that receive this dialog read the chosen options through
     * it.
     */
    val binding: DialogSortBinding

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_sort, null, false)
        // Each child view is looked up by id in the inflated root; the casts require the root to
        // be a LinearLayout.
        binding = DialogSortBinding(
            view as LinearLayout,
            U1_2.i(R.id.sort_dialog_radio_sorting, view) as RadioGroup,
            U1_2.i(R.id.sort_dialog_group_by_checkbox, view) as MyAppCompatCheckbox,
            U1_2.i(R.id.sort_dialog_sorting_divider, view) as RelativeLayout
        )
        val prefs = BaseConfig(activity).sharedPrefs
        val sortOrder = prefs.getInt("sort_order", ContactsHelper.SORT_BY_FIRST_NAME)
        val custom = binding.sortDialogRadioSorting.findViewById<View>(R.id.sorting_dialog_radio_custom)
        // The custom-order button is offered only for the favorites list.
        custom.visibility = if (isFavorites) View.VISIBLE else View.GONE
        binding.sortDialogRadioSorting.check(
            when {
                // The custom flag wins, and only for favorites. After it, the first set name bit
                // decides, checked in the order first, middle, surname, full; with none set, date
                // created is checked.
                isFavorites && prefs.getBoolean("favorites_custom_order_selected", false) -> R.id.sorting_dialog_radio_custom
                // For example, a sort_order holding both the first-name bit and the descending bit
                // checks first name here, and the check box comes on below.
                sortOrder and ContactsHelper.SORT_BY_FIRST_NAME != 0 -> R.id.sorting_dialog_radio_first_name
                sortOrder and ContactsHelper.SORT_BY_MIDDLE_NAME != 0 -> R.id.sorting_dialog_radio_middle_name
                sortOrder and ContactsHelper.SORT_BY_SURNAME != 0 -> R.id.sorting_dialog_radio_surname
                sortOrder and ContactsHelper.SORT_BY_FULL_NAME != 0 -> R.id.sorting_dialog_radio_full_name
                else -> R.id.sorting_dialog_radio_date_created
            }
        )
        // The descending bit is read on its own, so it can combine with any of the sort choices
        // above.
        binding.sortDialogGroupByCheckbox.isChecked = sortOrder and ContactsHelper.SORT_DESCENDING != 0
        binding.sortDialogSortingDivider.setOnClickListener(ClickDispatcher(25, this))
        // Cancel has no listener, so it only closes the dialog and nothing is stored.
        AlertDialog.Builder(activity)
            .setTitle(R.string.sort_by)
            .setView(view)
            .setPositiveButton(android.R.string.ok, DialogClickListener(7, this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
