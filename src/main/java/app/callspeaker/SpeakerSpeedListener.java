/*
 * Seek bar handler for speech speed: drags by the user update the config in memory, and the value
 * is saved once, when the touch ends.
 */
package app.callspeaker;

import android.widget.SeekBar;

import com.rendanex.ui.calller.CallSpeakerActivity;

public final class SpeakerSpeedListener
        implements SeekBar.OnSeekBarChangeListener {
    public final CallSpeakerActivity activity;

    public SpeakerSpeedListener(CallSpeakerActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Progress changes made in code are ignored, so setting the bar in code does not rewrite
        // the speed.
        if (fromUser) {
            this.activity.config.setSpeakerSpeed(i);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.config.save();
    }
}
