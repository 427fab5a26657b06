/*
 * Click handler for the contact screen's two bulk buttons. Mode 0 removes all selected contacts
 * from announcement, and any other mode adds them. Both branches show the loading indicator first
 * and then hand an ApplyAllCallback to runTaskOnce under the key apply_all.
 */
package app.callspeaker;

import android.view.View;

import com.rendanex.ui.calller.ContactSpeakActivity;

public final class ContactClickListener
        implements View.OnClickListener {
    public final ContactSpeakActivity activity;
    /**
     * Set once by the constructor; 0 disables, and any other value enables.
     */
    public final int mode;

    public ContactClickListener(ContactSpeakActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        ContactSpeakActivity contactSpeakActivity = this.activity;
        switch (this.mode) {
            case 0:
                int tagIndex = ContactSpeakActivity.TAG_INDEX;
                contactSpeakActivity.showLoading();
                contactSpeakActivity.runTaskOnce("apply_all", new ApplyAllCallback(contactSpeakActivity, false));
                break;
            default:
                tagIndex = ContactSpeakActivity.TAG_INDEX;
                contactSpeakActivity.showLoading();
                contactSpeakActivity.runTaskOnce("apply_all", new ApplyAllCallback(contactSpeakActivity, true));
                break;
        }
    }
}
