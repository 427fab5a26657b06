/*
 * Background task that counts the contacts set for announcement and refreshes the call speaker
 * screen's toggles. When at least one contact is set, doInBackground turns the all-calls setting
 * off and saves it, so a positive count always leaves all-calls disabled. onPostExecute then
 * selects label2 from the all-calls setting, selects label3 when the count is positive, selects
 * label7 from the unknown-number setting, and writes the count into label3's text.
 */
package app.callspeaker;

import app.base.BaseSuspendTask;

import com.rendanex.model.SpeakContact;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.calller.CallSpeakerActivity;

import ui.binding.EditorScreenBinding;

public final class CountContactCallback extends BaseSuspendTask {
    public final CallSpeakerActivity activity;

    public CountContactCallback(CallSpeakerActivity callSpeakerActivity) {
        super(null);
        this.activity = callSpeakerActivity;
    }

    public final Object doInBackground(Object obj) {
        int countNumberContact = SpeakContact.Companion.countNumberContact();
        if (countNumberContact > 0) {
            SpeakContact allCall = SpeakContact.Companion.allCall();
            allCall.setEnable(false);
            allCall.save();
        }
        // Boxed so that onPostExecute can read it back as an Integer.
        return Integer.valueOf(countNumberContact);
    }

    public final void onPostExecute(Object obj) {
        boolean hasContacts = true;
        Integer num = (Integer) obj;
        CallSpeakerActivity callSpeakerActivity = this.activity;
        if (!callSpeakerActivity.isFinishing()) {
            // A null result leaves every label unchanged.
            if (num == null) {
                return;
            }
            // With contacts present, label2 is forced off to match the setting saved in
            // doInBackground; for example, a count of 3 gives label2 off, label3 on, and label3's
            // text formatted with 3.
            if (num > 0) {
                ((EditorScreenBinding) callSpeakerActivity.getBinding()).label2.setSelected(false);
            } else {
                ((EditorScreenBinding) callSpeakerActivity.getBinding()).label2.setSelected(SpeakContact.Companion.allCall().getEnable());
            }
            if (num <= 0) {
                hasContacts = false;
            }

            ((EditorScreenBinding) callSpeakerActivity.getBinding()).label3.setSelected(hasContacts);
            ((EditorScreenBinding) callSpeakerActivity.getBinding()).label7.setSelected(SpeakContact.Companion.unknownNumberCall().getEnable());
            ((EditorScreenBinding) callSpeakerActivity.getBinding()).label3.setText(callSpeakerActivity.getString(R.string.title_number_contact, new Object[]{num}));
        }
    }
}
