package app.click.handlers

import app.dialer.actions.AppConfigs
import app.dialer.actions.TaskRunner
import android.widget.TextView
import app.ui.util.hide
import app.ui.util.show
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry
import helpers.ContactsHelper
import org.priroto.phone.fragments.ContactsFragment

// Callback bound to the contacts fragment; kind picks the work: 0 handles the permission result,
// 1 opens the selected contact, any other kind shows loaded contacts on the UI thread.
class ContactsCallback(@JvmField val fragment: ContactsFragment, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> { // o = permission granted: show the empty state and load the contacts
                if (obj as Boolean) {
                    val binding = fragment
                    val text = fragment.context.getString(R.string.no_contacts_found)
                    val placeholder = binding.placeholder as TextView
                    placeholder.text = text
                    placeholder.show()
                    val string1 = fragment.context.getString(R.string.create_new_contact)
                    val placeholderAction = binding.placeholderAction as TextView
                    placeholderAction.text = string1
                    placeholderAction.show()
                    fragment.contactsList().hide()
                    val context = fragment.context
                    ContactsHelper(context).getContacts(ContactsCallback(fragment, 2))
                }
            }
            1 -> { // o = contact: open its details
                val contact = obj as ContactEntry
                val activity = fragment.activity
                if (activity != null) {
                    AppConfigs.showContactDetails(activity, contact)
                }
            }
            else -> { // o = loaded contacts
                val contacts = obj as ArrayList<*>
                fragment.activity?.runOnUiThread(TaskRunner(fragment, 1, contacts))
            }
        }
    }
}
