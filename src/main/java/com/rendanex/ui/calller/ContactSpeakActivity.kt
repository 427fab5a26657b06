/*
 * Lets the user choose which contacts are announced, storing each choice as a SpeakContact record;
 * showContacts pre-marks stored contacts and onItemChecked adds or removes them.
 */
package com.rendanex.ui.calller

import app.callspeaker.ContactClickListener
import com.rendanex.model.Contact
import com.rendanex.model.SpeakContact
import app.contact.holder.ContactPickerBase as ContactListActivity
import ui.binding.ButtonListBinding
import com.orm.SugarRecord

class ContactSpeakActivity : ContactListActivity() {

    override fun initData() {
        super.initData()
        (binding as ButtonListBinding).firstButton.setOnClickListener(ContactClickListener(this, 0))
        (binding as ButtonListBinding).secondButton.setOnClickListener(ContactClickListener(this, 1))
    }


    override fun showContacts(contacts: java.util.ArrayList<Any?>) {
        val speakContacts = SugarRecord.listAll(SpeakContact::class.java)
        contacts.forEach { item ->
            val contact = item as Contact
            // A contact is marked if any record has its contactId; one already selected stays so.
            for (speakContact in speakContacts!!) {
                if (!contact.select) {
                    contact.select = contact.contactId == speakContact.contactId
                }
            }
        }
    }

    override fun onItemChecked(contactId: Long, isSelected: Boolean): Boolean {
        // isSelected is the state before the tap; the record is removed or added and the flipped
        // state returned.
        if (isSelected) {
            SpeakContact.removeContact(contactId)
        } else {
            SpeakContact.addContact(contactId)
        }
        return !isSelected
    }

    companion object {
        const val TAG_INDEX: Int = 0
    }
}
