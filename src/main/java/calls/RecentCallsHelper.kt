package calls

import calllog.CallLogEntry
import entries.ContactEntry

/** Names the recents list's numbers after the contacts. */
object RecentCallsHelper {

    /** Gives each call whose name is its number the name and photo of the contact that has the number. */
    @JvmStatic
    fun attachContacts(recents: List<*>, contacts: List<*>, out: ArrayList<Any?>): ArrayList<Any?> {
        for (item in recents) {
            val call = item as CallLogEntry
            // Only calls still labelled with their bare number get a contact name; private calls
            // are left as they are.
            if (!call.isPrivate && call.name == call.number) {
                val contact = contacts.firstOrNull { ContactEntry.hasNumber(it as ContactEntry, call.number) } as ContactEntry?
                if (contact != null) {
                    call.name = contact.displayName()
                    // A photo the call already has is kept; the contact's photo only fills an
                    // empty one.
                    if (call.photoUri.isEmpty()) call.photoUri = contact.photoUri
                }
            }
            // Every call goes to out in recents order, matched or not.
            out.add(call)
        }
        return out
    }
}
