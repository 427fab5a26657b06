/*
 * Background task that switches call announcement on or off for every contact the contact screen
 * has selected, then updates that screen. doInBackground adds or removes each selected contact's
 * id through SpeakContact, according to enable. onPostExecute does nothing if the activity is
 * finishing; otherwise it hides the loading indicator, sets each selected contact's select flag to
 * enable and tells the list adapter to redraw.
 */
package app.callspeaker;

import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseSuspendTask;

import com.rendanex.model.Contact;
import com.rendanex.model.SpeakContact;
import com.rendanex.ui.calller.ContactSpeakActivity;

import java.util.ArrayList;

import ui.binding.ButtonListBinding;

public final class ApplyAllCallback extends BaseSuspendTask {
    public final ContactSpeakActivity activity;
    /**
     * True adds the selected contacts, false removes them.
     */
    public final boolean enable;

    public ApplyAllCallback(ContactSpeakActivity contactSpeakActivity, boolean enable) {
        super(null);
        activity = contactSpeakActivity;
        this.enable = enable;
    }

    public final Object doInBackground(Object obj) {
        for (Contact contact : (ArrayList<Contact>) activity.selectedItems) {
            if (enable) {
                SpeakContact.Companion.addContact(contact.getContactId());
            } else {
                SpeakContact.Companion.removeContact(contact.getContactId());
            }
        }
        // onPostExecute ignores this result.
        return "";
    }

    public final void onPostExecute(Object obj) {
        ContactSpeakActivity contactSpeakActivity = activity;
        if (!contactSpeakActivity.isFinishing()) {
            // Selection flags are set after loading is hidden, on whatever list selectedItems then holds.
            contactSpeakActivity.hideLoading();
            for (Contact contact : (ArrayList<Contact>) contactSpeakActivity.selectedItems) {
                contact.setSelect(enable);
            }
            // The adapter is null when none is attached, and the redraw is then skipped.
            RecyclerView.Adapter recyclerAdapter = ((ButtonListBinding) contactSpeakActivity.getBinding()).list.getAdapter();
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }
}
