package records

/** A raw contact with its numbers, as gathered row by row from the phone data table. */
class ContactGroup(
    @JvmField val rawId: Int,
    @JvmField val contactId: Int,
    @JvmField var name: String,
    @JvmField var photoUri: String,
    @JvmField val phoneNumbers: ArrayList<PhoneNumberEntry>,
    @JvmField val birthdays: ArrayList<String>,
    @JvmField val anniversaries: ArrayList<String>,
)
