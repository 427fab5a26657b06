package model

/**
 * One row of the blocked-number list, as read from BlockedNumberContract.BlockedNumbers: the number
 * as entered, its E.164 form, the form used to compare numbers, the contact's name when known, and
 * the row id (selections keep these ids).
 */
class ItemKey(
    @JvmField val number: String,
    @JvmField val normalizedNumber: String,
    @JvmField val numberToCompare: String,
    @JvmField val contactName: String?,
    @JvmField val id: Long
)
