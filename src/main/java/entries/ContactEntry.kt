package entries

import android.graphics.Bitmap
import android.telephony.PhoneNumberUtils
import app.contacts.Organization
import records.PhoneNumberEntry

/**
 * A contact as the dialer lists it: its names from the structured-name row, its phone numbers,
 * account (source), starred flag, organization, mimetype and ringtone. id is the raw contact id,
 * contactId the aggregate contact's id. Equal contacts have equal hash codes (a pinned shortcut's id).
 */
data class ContactEntry(
    @JvmField var id: Int,
    @JvmField var prefix: String,
    @JvmField var firstName: String,
    @JvmField var middleName: String,
    @JvmField var surname: String,
    @JvmField var suffix: String,
    @JvmField var nickname: String,
    @JvmField var photoUri: String,
    @JvmField var phoneNumbers: ArrayList<PhoneNumberEntry>,
    @JvmField var emails: ArrayList<String>,
    @JvmField var addresses: ArrayList<String>,
    @JvmField var events: ArrayList<String>,
    @JvmField var source: String,
    @JvmField var starred: Int,
    @JvmField var contactId: Int,
    @JvmField var thumbnailUri: String,
    @JvmField var photo: Bitmap?,
    @JvmField var notes: String,
    @JvmField var groups: ArrayList<NamedItem>,
    @JvmField var organization: Organization,
    @JvmField var websites: ArrayList<String>,
    @JvmField var ims: ArrayList<String>,
    @JvmField var mimetype: String,
    @JvmField var ringtone: String?
) {
    /** The structured name row's display name, once read. */
    @JvmField var fullName: String = ""

    /** The stored display name, else the name parts joined, else the first number. */
    fun displayName(): String {
        if (fullName.isNotEmpty()) return fullName
        val parts = listOf(prefix, firstName, middleName, surname, suffix).filter { it.isNotEmpty() }
        return if (parts.isNotEmpty()) parts.joinToString(" ") else phoneNumbers.firstOrNull()?.number ?: ""
    }

    val name: String get() = displayName()

    companion object {
        /** Whether one of the contact's numbers is [number], compared in normalized form. */
        @JvmStatic
        fun hasNumber(contact: ContactEntry, number: String): Boolean {
            val normalized = PhoneNumberUtils.normalizeNumber(number)
            return contact.phoneNumbers.any { it.normalized == normalized || it.number == number }
        }
    }
}
