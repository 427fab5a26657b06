package controller;

import app.contact.holder.ContactPickerBase;

/**
 * The contact picker's access to the phone's contacts: owner is the picker whose content resolver
 * the contact list is read through.
 */
public final class ContactController {
    /**
     * Null until assigned, and nothing in this class assigns it.
     */
    public ContactPickerBase owner;
}
