package records

/** One phone number of a contact: the number as stored, its type and label, and its normalized form. */
data class PhoneNumberEntry(
    @JvmField var number: String,
    @JvmField var type: Int,
    @JvmField var label: String,
    @JvmField var normalized: String,
    @JvmField var isPrimary: Boolean
)
