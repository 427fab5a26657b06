package com.rendanex.ui.calller

import app.callspeaker.ContactClickListener
import com.rendanex.model.Contact
import com.rendanex.model.SpeakContact
import contactlist.ContactListActivity
import com.orm.SugarRecord

class ContactSpeakActivity : ContactListActivity() {

    override fun onSetup() {
        super.onSetup()
        binding.firstButton.setOnClickListener(ContactClickListener(this, 0))
        binding.secondButton.setOnClickListener(ContactClickListener(this, 1))
    }


    /**
     * A contact is marked when its id matches any stored SpeakContact, and a contact that is
     * already selected stays selected.
     */
    override fun markSelectedContacts(contacts: java.util.ArrayList<Contact>) {
        val speakContacts = SugarRecord.listAll(SpeakContact::class.java)
        contacts.forEach { contact ->
            for (speakContact in speakContacts!!) {
                if (!contact.select) {
                    contact.select = contact.contactId == speakContact.contactId
                }
            }
        }
    }

    override fun onContactToggled(contactId: Long, isSelected: Boolean): Boolean {
        if (isSelected) {
            SpeakContact.removeContact(contactId)
        } else {
            SpeakContact.addContact(contactId)
        }
        // The returned value is the new selection state, the inverse of the state before the tap.
        return !isSelected
    }


}
