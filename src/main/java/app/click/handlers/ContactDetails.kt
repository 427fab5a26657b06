/*
 * Opens a contact's card by sending a view intent for its content URI through the shared launcher.
 */
package app.click.handlers

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.provider.ContactsContract
import app.dialer.actions.AppConfigs
import entries.ContactEntry
import telecom.TelecomUtils

/** Opens the contact's card in the contacts app (ContactsCallback kind 1). */
fun AppConfigs.showContactDetails(activity: Activity, contact: ContactEntry) {
    // The id is widened to Long and appended as a path segment, so id 42 gives a URI ending in
    // /contacts/42.
    val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())
    TelecomUtils.launchIntent(activity, Intent(Intent.ACTION_VIEW, uri))
}
