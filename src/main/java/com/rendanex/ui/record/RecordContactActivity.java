/*
 * Contact picker for record contacts: listed contacts already stored as record contacts start
 * selected, and checking one toggles its stored entry. checkAll pushes one flag through
 * onItemChecked for every item in selectedItems and then refreshes the list once.
 */
package com.rendanex.ui.record;

import com.rendanex.model.Contact;
import com.rendanex.model.RecordContact;

import app.contact.holder.ContactPickerBase;

import java.util.ArrayList;
import java.util.Iterator;

import ui.binding.ButtonListBinding;

public final class RecordContactActivity extends ContactPickerBase {
   @Override
   public final boolean onItemChecked(long contactId, boolean isSelect) {
      if (isSelect) {
         RecordContact.Companion.deleteContact(contactId);
      } else {
         RecordContact.Companion.addContact(contactId);
      }

      // Returns the new selection: isSelect true deletes the contact and returns false.
      return isSelect ^ true;
   }

   /** Clear all removes and Select all adds every listed contact, by onItemChecked's rules. */
   @Override
   public final void initData() {
      super.initData();
      ButtonListBinding binding = (ButtonListBinding)this.getBinding();
      // checkAll(true) deletes each contact and clears its select; checkAll(false) adds each one
      // and sets select.
      binding.firstButton.setOnClickListener(view -> this.checkAll(true));
      binding.secondButton.setOnClickListener(view -> this.checkAll(false));
   }

   private void checkAll(boolean isSelect) {
      for (Object item : this.selectedItems) {
         Contact contact = (Contact)item;
         // Each item's select flag is set from onItemChecked's return, and one
         // notifyDataSetChanged afterwards redraws the list.
         contact.setSelect(this.onItemChecked(contact.getContactId(), isSelect));
      }
      ((ButtonListBinding)this.getBinding()).list.getAdapter().notifyDataSetChanged();
   }

   @Override
   public final void showContacts(ArrayList list) {
      // Every listed contact is compared with every stored record contact; a matching id sets
      // select, and an already selected contact stays selected.
      Iterable recordContacts = (Iterable)RecordContact.Companion.listAll();
      Iterator contactIterator = list.iterator();

      while(true) {
         Contact contact;
         nextContact:
         do {
            if (!contactIterator.hasNext()) {
               return;
            }

            contact = (Contact)contactIterator.next();
            Iterator recordIterator = recordContacts.iterator();

            while(true) {
               if (!recordIterator.hasNext()) {
                  // Whether or not the contact ended up selected, both this continue and the
                  // do-while test lead on to the next contact.
                  continue nextContact;
               }

               RecordContact recordContact = (RecordContact)recordIterator.next();
               if (!contact.getSelect()) {
                  contact.setSelect(contact.getContactId() == recordContact.getContactId());
               }
            }
         } while(contact.getSelect());
      }
   }
}
