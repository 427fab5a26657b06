package app.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The dialog that asks before a contact's phone numbers are deleted; its OK button
 * (DialogClickListener kind 5) deletes them from [contactStorage], then closes [dialog].
 */
class ConfirmPhoneState(@JvmField val contactStorage: PhoneStorage, @JvmField var dialog: AlertDialog?) {
    /** Where the numbers are kept. */
    interface PhoneStorage {
        /**
         * Implementers delete the numbers. This runs before the OK button closes the dialog.
         */
        fun DeletePhones(number: String, type: Int, all: Boolean)
    }
}
