/*
 * Text watcher that saves the spoken announcement pattern as the user types on the call speaker
 * screen. Mode 0 stores nameInput as the pattern end, and falls back to the is-calling title when
 * the field is empty. Any other mode copies valueInput into the pattern start, empty text
 * included. Either way the config is saved at once and the activity redraws its pattern labels.
 * Only afterTextChanged acts; the other callbacks do nothing.
 */
package app.callspeaker;

import android.text.Editable;
import android.text.TextWatcher;

import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.calller.CallSpeakerActivity;

import ui.binding.EditorScreenBinding;

public final class PatternTextWatcher
        implements TextWatcher {
    public final CallSpeakerActivity activity;
    /**
     * 0 selects the name field, and any other value selects the value field.
     */
    public final int mode;

    final private void ignoreAfterChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    final private void ignoreBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    final private void ignoreCountChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    final private void ignoreStartChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    public PatternTextWatcher(CallSpeakerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                CallSpeakerActivity activity = this.activity;
                String text = String.valueOf(((EditorScreenBinding) activity.getBinding()).nameInput.getText());
                if (text.length() > 0) {
                    activity.config.setPatternEnd(text);
                } else {
                    // An empty end part never stays empty: it reverts to the localized is-calling
                    // text.
                    activity.config.setPatternEnd(activity.getString(R.string.title_is_calling));
                }
                // Each keystroke saves the whole config before the labels are redrawn.
                activity.config.save();
                activity.updatePatternLabels();
                break;
            default:
                activity = this.activity;
                text = String.valueOf(((EditorScreenBinding) activity.getBinding()).valueInput.getText());
                // Unlike the end part, the start part may be saved as an empty string.
                activity.config.setPatternStart(text);
                activity.config.save();
                activity.updatePatternLabels();
                break;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }
}
