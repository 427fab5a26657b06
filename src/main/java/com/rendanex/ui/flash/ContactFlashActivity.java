/*
 * Contact picker for flash contacts: listed contacts already stored as flash contacts start
 * selected, and checking one toggles its stored entry. initData reads flashType from the launching
 * intent and attaches listeners to both buttons.
 */
package com.rendanex.ui.flash;

import com.rendanex.model.Contact;
import com.rendanex.model.FlashContact;

import app.contact.holder.ContactPickerBase;

import flash.FlashClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import ui.binding.ButtonListBinding;

public final class ContactFlashActivity extends ContactPickerBase {
   public static final int DEFAULT_VALUE;
   public int flashType = 1;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final boolean onItemChecked(long contactId, boolean isSelect) {
      if (!isSelect) {
         FlashContact.Companion.updateContact(contactId, this.flashType);
      } else {
         FlashContact.Companion.deleteContact(contactId);
      }

      // The returned value is the new selection: isSelect false stores the contact with flashType
      // and returns true.
      return isSelect ^ true;
   }

   @Override
   public final void showContacts(ArrayList list) {
      // Each listed contact is compared with every stored flash contact; a matching id sets
      // select, and a contact that was already selected stays selected.
      Iterable flashContacts = (Iterable)FlashContact.Companion.listAll();
      Iterator contactIterator = list.iterator();

      while(true) {
         Contact contact;
         nextContact:
         do {
            if (!contactIterator.hasNext()) {
               return;
            }

            contact = (Contact)contactIterator.next();
            Iterator flashIterator = flashContacts.iterator();

            while(true) {
               if (!flashIterator.hasNext()) {
                  // Whether or not the contact ended up selected, both this continue and the
                  // do-while test lead on to the next contact.
                  continue nextContact;
               }

               FlashContact flashContact = (FlashContact)flashIterator.next();
               if (!contact.getSelect()) {
                  contact.setSelect(contact.getContactId() == flashContact.getContactId());
               }
            }
         } while(contact.getSelect());
      }
   }

   @Override
   public final void initData() {
      super.initData();
      if (this.getIntent() != null) {
         // Defaults to 1 when the extra is absent; with no intent at all, flashType keeps its
         // initial 1.
         this.flashType = this.getIntent().getIntExtra("arg_flash_type", 1);
      }

      ButtonListBinding binding = (ButtonListBinding)this.getBinding();
      binding.firstButton.setOnClickListener(new FlashClickListener(this, 0));
      binding = (ButtonListBinding)this.getBinding();
      binding.secondButton.setOnClickListener(new FlashClickListener(this, 1));
   }
}
