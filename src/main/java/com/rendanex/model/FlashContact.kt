/*
 * Stores per-contact flash settings in a SugarRecord table keyed by CONTACT_ID, and offers static
 * lookups and updates over it. Positive ids are real contacts, while two reserved ids carry the
 * global settings. The update methods read the first matching row and then either overwrite its
 * flashType or insert a new row. countNumberContact and the accept-all helpers read the -2 row,
 * and the unknown-number helpers read the 0 row. Reading currentFlashType can write, because it
 * creates the 0 row when that row is missing.
 */
package com.rendanex.model

import androidx.annotation.Keep
import com.orm.SugarRecord

@Keep
data class FlashContact(
    var contactId: Long = -1,
    var flashType:Int = TYPE_NORMAL
) : SugarRecord() {
    // The row with CONTACT_ID 0 holds the setting for unknown numbers, the row with -2 the accept-all setting
    companion object{
        const val TYPE_NONE = 0
        const val TYPE_NORMAL = 1
        const val TYPE_WARNING = 2
        const val TYPE_EREM = 3
        /**
         * Turns the id into a string so both overloads share one query, so 42 is looked up as
         * "42".
         */
        fun findContactId(contactId: Long): FlashContact? {
            return findContactId(contactId.toString())
        }

        fun findContactId(contactId: String?): FlashContact? {
            // A null or empty id returns null without a query, and when several rows match only
            // the first is returned.
            return if (contactId.isNullOrEmpty()) null else {
                val contacts = find(
                    FlashContact::class.java,
                    "CONTACT_ID = ?",
                    contactId
                )
                return if (contacts.isEmpty()) null else contacts[0]
            }
        }

        fun unKnowNumberEnable(): Boolean {
            val contacts = find(FlashContact::class.java, "CONTACT_ID = 0")
            // With no row the unknown-number setting counts as off, and any type other than
            // TYPE_NONE counts as on.
            return if (contacts!!.isEmpty()) false else contacts.first().flashType != TYPE_NONE
        }


        fun countNumberContact():Int{
            // An active accept-all row short-circuits to -1 before any contacts are counted.
            val countUnknow = count<FlashContact>(FlashContact::class.java, "CONTACT_ID = ? AND FLASH_TYPE != ?",
                arrayOf("-2","0")
            )
            if (countUnknow > 0){
                return -1//flash all
            }
            // Only ids above 0 are counted, so the reserved rows are left out: rows 5 NORMAL, 7
            // NONE and 0 WARNING give 1.
            val count = count<FlashContact>(FlashContact::class.java, "CONTACT_ID > ? AND FLASH_TYPE != ?",
                arrayOf("0","0")
            )
            return count.toInt()
        }

        fun updateUnknowNumber(flashType: Int){
            val contacts = find(FlashContact::class.java, "CONTACT_ID = 0")
            // Inserts the 0 row on first use and otherwise overwrites the existing row's type.
            if (contacts.isEmpty())FlashContact(0,flashType).save()
            else {
                contacts[0].flashType = flashType
                contacts[0].save()
            }
        }

        fun currentFlashType():Int{
            val contacts = find(FlashContact::class.java, "CONTACT_ID = 0")
            if (contacts.isEmpty()){
                // Creates the missing row with TYPE_NORMAL, so later reads find a stored value.
                updateUnknowNumber(TYPE_NORMAL)
                return TYPE_NORMAL
            }
            return contacts[0].flashType
        }

        fun updateContact(contactId: Long, flashType: Int){
            val contacts = find(FlashContact::class.java,"CONTACT_ID = ?", contactId.toString())
            // Inserts a row for a contact not yet stored, and otherwise updates only the first
            // matching row.
            if (contacts.isEmpty())FlashContact(contactId,flashType).save()
            else {
                contacts[0].flashType = flashType
                contacts[0].save()
            }
        }

        fun listAll(): MutableList<FlashContact> {
            return SugarRecord.listAll(FlashContact::class.java)
        }

        fun deleteContact(contactId: Long){
            deleteAll(FlashContact::class.java, "CONTACT_ID = ?", contactId.toString())
        }

        fun isAcceptUnknownNumber():Boolean{
            val contacts = find(FlashContact::class.java,"CONTACT_ID=0")
            return if (contacts.isNullOrEmpty()) false else contacts[0].flashType != TYPE_NONE
        }

        fun disableAllowAll(){
            val contacts = find(FlashContact::class.java,"CONTACT_ID = ?", "-2")
            // Does nothing when the accept-all row was never created.
            if (!contacts.isNullOrEmpty()) {
                contacts[0].flashType = TYPE_NONE
                contacts[0].save()
            }
        }

        fun initAcceptAll(flashType: Int){
            val contacts = find(FlashContact::class.java,"CONTACT_ID = ?", "-2")
            // Inserts only when the row is absent, so a later call with a different type leaves
            // the stored type as it is.
            if (contacts.isNullOrEmpty()) {
                FlashContact(-2, flashType).save()
            }
        }

        fun declineAll(){
            // Deletes every real contact row but keeps the reserved rows, and the 0 row is left
            // untouched.
            deleteAll(FlashContact::class.java, "CONTACT_ID > ?", "0")
            val contacts = find(FlashContact::class.java,"CONTACT_ID = ?", "-2")
            if (!contacts.isNullOrEmpty()) {
                contacts[0].flashType = TYPE_NONE
                contacts[0].save()
            }
        }

        fun isAcceptAll():Boolean{
            val contacts = find(FlashContact::class.java,"CONTACT_ID = ?", "-2")
            return if (contacts.isNullOrEmpty()) false else contacts[0].flashType != TYPE_NONE //allow all numbers
        }
    }



}
