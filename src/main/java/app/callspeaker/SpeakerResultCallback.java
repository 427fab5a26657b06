/*
 * Receives results from activities started by the call speaker screen, one instance per mode. Mode
 * 0 ignores the result and, unless the screen is finishing, starts a CountContactCallback under
 * the key count_contact to refresh the contact count. Any other mode applies the screen's pending
 * locale, when one is set, and only if the result code is 1.
 */
package app.callspeaker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rendanex.ui.calller.CallSpeakerActivity;

import java.util.Locale;

public final class SpeakerResultCallback implements ActivityResultCallback {
    public final CallSpeakerActivity activity;
    public final int mode;

    public SpeakerResultCallback(CallSpeakerActivity callSpeakerActivity, int i) {
        this.mode = i;
        this.activity = callSpeakerActivity;
    }

    public final void onActivityResult(Object obj) {

        CallSpeakerActivity callSpeakerActivity = this.activity;
        int i = this.mode;
        ActivityResult launchResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int tagIndex = CallSpeakerActivity.TAG_INDEX;
                if (!callSpeakerActivity.isFinishing()) {
                    callSpeakerActivity.runTaskOnce("count_contact", new CountContactCallback(callSpeakerActivity));
                    return;
                }
                return;
            default:
                tagIndex = CallSpeakerActivity.TAG_INDEX;
                if (launchResult.getResultCode() == 1) {
                    Locale locale = callSpeakerActivity.pendingLocale;
                    if (locale != null) {
                        // A null pendingLocale, or any other result code such as RESULT_OK's -1,
                        // leaves the language unchanged.
                        callSpeakerActivity.checkAndApplyLanguage(locale, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
