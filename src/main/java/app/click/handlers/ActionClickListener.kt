/*
 * Routes a view click to one of eight handlers chosen by the kind fixed at construction. target
 * and argument are cast to whatever that kind expects only when the click arrives, so a mismatched
 * pair fails with a ClassCastException at click time rather than at construction. Kind 0 checks a
 * permission code and either launches an intent or asks ContactsFragment's activity for the
 * permission. Kinds 4 and 5 chain into further callbacks (DispatchCallback, ProtectedAction,
 * TabCallback), each built with its own kind number. Any kind above 6 falls to the SIM slot
 * selection branch.
 */
package app.click.handlers

import app.dialer.actions.AppConfigs
import app.dialer.actions.DispatchCallback
import actions.ProtectedAction
import adapters.ItemAdapter
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import app.function.types.Action
import org.priroto.phone.activities.SimpleActivity as AppContext
import app.binding2.DialogSortBinding
import callbacks.CallRowListener
import com.google.gson.Gson
import telecom.TelecomUtils
import android.app.Dialog as DialogWrapperImpl
import app.dialer.export.ExportDialogBinding
import app.dialer.export.ExportBlockedNumbersDialog
import app.dialer.export.MultiHolder
import dialogs.AccountPickerDialog as ContextHolder
import lists.ListHolder
import org.priroto.commons.views.MyFloatingActionButton
import org.priroto.phone.fragments.ContactsFragment
import app.lock.ConfirmState
import pickers.FilePickerDialog as FilePickerState
import calllog.CallLogEntry as CallRecord
import models.SimAccount as AccountEntry
import models.SimAccount as SimSlot
import sim.StoredAccount
import tabs.TabCallback

// Click listener whose action is picked by kind; target and argument are cast per kind.
class ActionClickListener(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // create a new contact, or ask for the permission first
                val ctx = (target as TextView).context
                val fragment = argument as ContactsFragment
                // The same permission code 5 is used for this check and for the request below,
                // whose answer is routed to ContactsCallback kind 0.
                if (TelecomUtils.hasPermission(ctx, 5)) {
                    val activity = fragment.activity
                    // A fragment no longer attached to an activity turns the click into a no-op.
                    if (activity != null) {
                        // ACTION_INSERT on Contacts.CONTENT_URI asks a contacts app to open a
                        // blank new-contact form.
                        val intent = Intent()
                        intent.action = Intent.ACTION_INSERT
                        intent.data = ContactsContract.Contacts.CONTENT_URI
                        TelecomUtils.launchIntent(activity, intent)
                    }
                } else {
                    fragment.activity?.handlePermission(5, ContactsCallback(fragment, 0))
                }
            }
            1 -> {
                (target as ItemAdapter).onItemClicked(argument)
            }
            2 -> {
                val record = argument as CallRecord
                (target as CallRowListener).onCallClicked(record)
            }
            3 -> { // run the captured action, then close the dialog
                ((target as MultiHolder).secondary as Action).invoke()
                (argument as DialogWrapperImpl).dismiss()
            }
            4 -> {
                // The export dialog supplies the hosting activity from secondary and the starting
                // path from primary, and both are handed to a new file picker.
                val dialog = target as ExportBlockedNumbersDialog
                val activity = dialog.secondary as AppContext
                val path = dialog.primary as String
                val holder = argument as ExportDialogBinding
                // Handling of the picker's result goes through DispatchCallback kind 15, which
                // keeps the dialog binding and the dialog.
                val callback = DispatchCallback(holder, 15, dialog)
                FilePickerState(activity, path, false, callback = callback)
            }
            5 -> { // password-protected action: confirm first when protection is on
                val state = target as FilePickerState
                val activity = state.activity
                val fab = argument as MyFloatingActionButton
                // The picker step is wrapped in ProtectedAction kind 12, so the same object either
                // runs at once or is handed to ConfirmState through TabCallback.
                val showPicker = ProtectedAction(fab, 12, state)
                // Protection counts as off unless password_protection is stored as true, and each
                // of the three preference reads calls baseConfig again.
                if (TelecomUtils.baseConfig(activity).prefs.getBoolean("password_protection", false)) {
                    val pw = TelecomUtils.baseConfig(activity).prefs.getString("password_hash", "")!!
                    val type = TelecomUtils.baseConfig(activity).prefs.getInt("protection_type", 0)
                    ConfirmState(activity, pw, type, TabCallback(showPicker, 0))
                } else {
                    showPicker.invoke()
                }
            }
            6 -> { // persist "remember for this number" if the checkbox is ticked, then apply the chosen SIM
                val id = (argument as AccountEntry).handle
                val holder = target as ContextHolder
                // Reading value forces the lazy binding, so it is created on this click if it did
                // not exist yet. The group-by checkbox of the sort layout serves as the remember
                // toggle.
                val binding = (holder.bindingLazy as Lazy<*>).value as DialogSortBinding
                if (binding.sortDialogGroupByCheckbox.isChecked) {
                    val config = AppConfigs.preferences(holder.activity as AppContext)
                    val number = holder.number as String
                    val editor = config.prefs.edit()
                    // There is one entry per number string, e.g. remember_sim_+15551234, and a
                    // later choice for the same number overwrites it. Numbers are not normalized,
                    // so one number written in two formats gets two keys.
                    val key = "remember_sim_$number"
                    val componentName = id.componentName
                    val stored = StoredAccount(componentName.packageName, componentName.className, id.id)
                    // The account is saved as Gson JSON of the handle's package, class and id.
                    // apply() writes asynchronously, and the selection below does not wait for it.
                    editor.putString(key, Gson().toJson(stored)).apply()
                }
                // The choice is applied whether or not it was remembered. A null dialog means only
                // the selection happens.
                holder.onSelected(id)
                (holder.dialog as DialogWrapperImpl?)?.dismiss()
            }
            else -> {
                // Only this slot is passed, as a one-element list, and the holder is then
                // refreshed.
                val slot = (argument as SimSlot).slot
                val impl = target as ListHolder
                impl.adapter.selectItems(arrayListOf(slot))
                impl.refresh()
            }
        }
    }
}
