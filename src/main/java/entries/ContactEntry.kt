package entries

import android.telephony.PhoneNumberUtils
import records.PhoneNumberEntry

/**
 * A contact as the dialer lists it: its names from the structured-name row, its phone numbers and
 * its starred flag. id is the raw contact id, contactId the aggregate contact's id.
 */
class ContactEntry(
    @JvmField var id: Int,
    @JvmField var prefix: String,
    @JvmField var firstName: String,
    @JvmField var middleName: String,
    @JvmField var surname: String,
    @JvmField var suffix: String,
    @JvmField var photoUri: String,
    @JvmField var phoneNumbers: ArrayList<PhoneNumberEntry>,
    @JvmField var starred: Int,
    @JvmField var contactId: Int,
    @JvmField var fullName: String = ""
) {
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
