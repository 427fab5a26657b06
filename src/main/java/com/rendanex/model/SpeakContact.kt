/*
 * Stores per-contact on/off settings as SugarRecord rows keyed by contact id, with negative ids
 * reserved for the all-calls and unknown-number settings. Lookups go through the string find,
 * which returns the first matching row. addContact updates an existing row or inserts one. The two
 * special getters create their row on first access.
 */
package com.rendanex.model

import androidx.annotation.Keep
import com.orm.SugarRecord

@Keep
data class SpeakContact(
    var contactId: Long=-1,
    var enable: Boolean =false
) : SugarRecord() {
    companion object {
        fun find(contactId: Long): SpeakContact? {
            return find(contactId.toString())
        }

        fun find(contactId: String?): SpeakContact? {
            // A null or empty id returns null without querying.
            return if (contactId.isNullOrEmpty()) {
                null
            } else {
                find(SpeakContact::class.java, "CONTACT_ID=?", contactId).getOrNull(0)
            }
        }

        fun addContact(contactId: Long) {
            val speakContact = find(contactId)
            // Reuses an existing row and switches it on; only when none exists is a new enabled
            // row saved.
            speakContact?.apply {
                this.enable = true
                save()
            } ?: SpeakContact(contactId = contactId, enable = true).save()
        }

        // Contact id -2 holds the setting for all calls
        fun allCall(): SpeakContact {
            return find(-2L) ?: SpeakContact(-2, true).apply {
                // Keeps the id returned by save on the new object before returning it.
                this.id = save()
            }
        }

        fun countNumberContact(): Int {
            // Counts enabled rows with positive ids, which skips -2 and -1; for example, -2
            // enabled, 3 enabled and 7 disabled give 1.
            return count<SpeakContact>(SpeakContact::class.java, "CONTACT_ID>? AND ENABLE=?", arrayOf("0","1")).toInt()
        }

        fun removeContact(contactId: Long) {
            deleteAll(SpeakContact::class.java, "CONTACT_ID=?", contactId.toString())
        }

        // Contact id -1 holds the setting for unknown numbers
        fun unknownNumberCall(): SpeakContact {
            // Unlike allCall, a newly created unknown-number row starts disabled, because enable
            // defaults to false.
            return find(-1L) ?: SpeakContact(-1).apply {
                this.id = save()
            }
        }
    }
}
