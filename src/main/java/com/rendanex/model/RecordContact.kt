/*
 * Keeps a table of contact ids through SugarRecord, one row per id, with add, delete, lookup and
 * count helpers in the companion object. The unknown-number toggle reuses these same rows, so
 * addContact and deleteContact serve both per-contact entries and that flag.
 */
package com.rendanex.model

import androidx.annotation.Keep
import com.orm.SugarRecord

@Keep
data class RecordContact(var contactId: Long = -1): SugarRecord() {
    companion object {

        fun addContact(contactId: Long) {
            // Looks for an existing row first, so repeated calls for the same id still leave a
            // single row.
            val records = find(RecordContact::class.java, "CONTACT_ID = ?", contactId.toString())
            if (records.isEmpty()) {
                RecordContact(contactId).save()
            }
        }

        fun deleteContact(contactId: Long) {
            deleteAll(RecordContact::class.java, "CONTACT_ID = ?", contactId.toString())
        }

        fun listAll(): List<RecordContact> {
            return listAll(RecordContact::class.java)
        }

        fun countNumberContact(): Int {
            // Counts rows whose id is not 0, so the unknown-number row is left out; for example,
            // rows 0, 5 and 9 give 2.
            return count<RecordContact>(RecordContact::class.java, "CONTACT_ID != 0", null).toInt()
        }

        fun findContactId(contactId: Long): RecordContact? {
            return find(
               RecordContact::class.java, "CONTACT_ID = ?", contactId.toString()
            ).firstOrNull()
        }

        fun isNeedRecord(contactId: Long): Boolean {
            // True only when no row holds this id.
            return findContactId(contactId) == null
        }

        fun unKnowNumberEnable(): Boolean {
            return find(RecordContact::class.java, "CONTACT_ID = 0").isNotEmpty()
        }

        // Contact id 0 stands for calls from unknown numbers
        fun enableUnknownNumber(enable: Boolean) {
            if (enable) {
                addContact(0)
            } else {
                deleteContact(0)
            }
        }
    }
}
