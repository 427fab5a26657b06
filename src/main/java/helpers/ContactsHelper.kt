/*
 * Builds the contact list from the contacts provider's Data table. getContactsSync merges the name
 * and phone rows of each aggregate contact into one ContactEntry. getContacts runs that in the
 * background, orders the result with sortContacts using the saved sort_order flags, and passes it
 * to the callback. One Int of bit flags carries both the name part and the direction. getSources
 * queries RawContacts on its own and shares no state with the rest.
 */
package helpers

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.telephony.PhoneNumberUtils
import android.provider.ContactsContract.RawContacts
import app.config.BaseConfig
import contactmodel.ContactSource
import calls.CallLogCache
import app.contacts.Organization
import entries.ContactEntry
import records.PhoneNumberEntry

/** Reads the contacts with their names and phone numbers from the contacts provider. */
class ContactsHelper(val context: Context) {

    /** Loads the contacts off the main thread, sorted by sort_order, and hands them to [callback] there. */
    fun getContacts(callback: (ArrayList<ContactEntry>) -> Unit) {
        CallLogCache.execute {
            val contacts = getContactsSync()
            // Without a saved sort_order the list is ordered by first name, ascending.
            sortContacts(contacts, BaseConfig(context).sharedPrefs.getInt("sort_order", SORT_BY_FIRST_NAME))
            callback(contacts)
        }
    }

    /** The accounts that hold contacts (name and type), each once. */
    fun getSources(): LinkedHashSet<ContactSource> {
        val sources = LinkedHashSet<ContactSource>()
        val projection = arrayOf(RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE)
        // The query returns one row per raw contact, so the same account is added many times. A
        // null account name or type is stored as an empty string.
        context.contentResolver.query(RawContacts.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                sources.add(ContactSource(cursor.getString(0) ?: "", cursor.getString(1) ?: ""))
            }
        }
        return sources
    }

    /** One entry per aggregate contact: the first name row and every phone row of its raw contacts. */
    fun getContactsSync(): ArrayList<ContactEntry> {
        val contacts = LinkedHashMap<Int, ContactEntry>()
        val projection = arrayOf(
            Data.RAW_CONTACT_ID, Data.CONTACT_ID, Data.MIMETYPE, "data1", "data2", "data3", "data4", "data5",
            "data6", "starred", "photo_uri", "is_primary"
        )
        // The query fetches only name and phone rows. The two placeholders are bound to the two
        // MIME types in args, in that order.
        val selection = "${Data.MIMETYPE} = ? OR ${Data.MIMETYPE} = ?"
        val args = arrayOf(StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE)
        context.contentResolver.query(Data.CONTENT_URI, projection, selection, args, null)?.use { cursor ->
            fun text(column: String) = cursor.getString(cursor.getColumnIndexOrThrow(column)) ?: ""
            fun number(column: String) = cursor.getInt(cursor.getColumnIndexOrThrow(column))
            while (cursor.moveToNext()) {
                val contactId = number(Data.CONTACT_ID)
                // Rows are grouped by CONTACT_ID, so linked raw contacts share one entry. The
                // first row seen for a contact fixes the entry's raw contact id, photo_uri and
                // starred value.
                val contact = contacts.getOrPut(contactId) {
                    ContactEntry(
                        number(Data.RAW_CONTACT_ID), "", "", "", "", "", "", text("photo_uri"), ArrayList(),
                        ArrayList(), ArrayList(), ArrayList(), "", number("starred"), contactId, "", null, "",
                        ArrayList(), Organization(), ArrayList(), ArrayList(), "", null
                    )
                }
                if (text(Data.MIMETYPE) == StructuredName.CONTENT_ITEM_TYPE) {
                    // Only the first name row with a non-empty display name fills the parts. A
                    // name row with an empty display name leaves fullName empty, so a later row
                    // can still overwrite them.
                    if (contact.fullName.isEmpty()) {
                        contact.fullName = text("data1")
                        contact.firstName = text("data2")
                        contact.surname = text("data3")
                        contact.prefix = text("data4")
                        contact.middleName = text("data5")
                        contact.suffix = text("data6")
                    }
                } else {
                    val phone = text("data1")
                    // data4 is the provider's normalized number. When it is empty the number is
                    // normalized here, e.g. "(555) 010-0100" becomes "5550100100".
                    val normalized = text("data4").ifEmpty { PhoneNumberUtils.normalizeNumber(phone) }
                    // Phones are compared by normalized form, so a number repeated on linked raw
                    // contacts keeps the type, label and primary flag of the first row seen.
                    if (contact.phoneNumbers.none { it.normalized == normalized }) {
                        contact.phoneNumbers.add(PhoneNumberEntry(phone, number("data2"), text("data3"), normalized, number("is_primary") != 0))
                    }
                }
            }
        }
        return ArrayList(contacts.values)
    }

    companion object {
        const val SORT_BY_FIRST_NAME = 128
        const val SORT_BY_MIDDLE_NAME = 256
        const val SORT_BY_SURNAME = 512
        const val SORT_DESCENDING = 0x400
        const val SORT_BY_FULL_NAME = 65536
        const val SORT_BY_CUSTOM = 131072
        const val SORT_BY_DATE_CREATED = 262144

        /**
         * Sorts by the name part that [sortOrder] names (ties and empty parts by the display name),
         * or by creation (the raw contact id); the 0x400 bit reverses the order.
         */
        @JvmStatic
        fun sortContacts(contacts: ArrayList<ContactEntry>, sortOrder: Int) {
            // Flags are tested in this order, so 128 combined with 512 still sorts by first name.
            // The full-name and custom orders fall back to the display name.
            val key: (ContactEntry) -> String = when {
                sortOrder and SORT_BY_FIRST_NAME != 0 -> { c -> c.firstName }
                sortOrder and SORT_BY_MIDDLE_NAME != 0 -> { c -> c.middleName }
                sortOrder and SORT_BY_SURNAME != 0 -> { c -> c.surname }
                else -> { c -> c.displayName() }
            }
            val comparator = if (sortOrder and SORT_BY_DATE_CREATED != 0) {
                compareBy<ContactEntry> { it.id }
            } else {
                // The comparison is case-insensitive, and an empty key sorts as the display name.
                // Equal keys such as "anna" and "Anna" are then ordered by display name.
                compareBy<ContactEntry, String>(String.CASE_INSENSITIVE_ORDER) { key(it).ifEmpty { it.displayName() } }
                    .thenBy(String.CASE_INSENSITIVE_ORDER) { it.displayName() }
            }
            // Reversing the whole comparator also reverses the tiebreak. For example, 512 combined
            // with 0x400 (1536) sorts by surname from Z to A.
            contacts.sortWith(if (sortOrder and SORT_DESCENDING != 0) comparator.reversed() else comparator)
        }
    }
}
