/*
 * A checked-change listener whose reaction is chosen by type, with target cast to the matching
 * class on each call. Type 0 shows or hides an ApplyStyleDialog's message text, the same effect as
 * the listener that setupViews installs. Type 1 turns a CallSpeakerActivity's speaker on or off.
 * Type 2 forwards the event to the Chip's own checked listener, and any other type sets flash on a
 * FlashAlertActivity.
 */
package app.preview2;

import app.ads.BillingManager;
import app.callspeaker.CallSpeakerAdListener;
import app.callspeaker.DialerGuideDialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.rendanex.ui.calller.CallSpeakerActivity;
import com.rendanex.ui.flash.FlashAlertActivity;

import ui.binding.CheckboxDialogBinding;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    /**
     * The argument order is target first, then type.
     */
    public ToggleListener(KeyEvent.Callback callback, int i) {
        type = i;
        target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip;
        switch (type) {
            // The message text shows only while checked.
            case 0:
                ((CheckboxDialogBinding) ((ApplyStyleDialog) target).getBinding()).messageText.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
            case 1:
                CallSpeakerActivity callSpeakerActivity = (CallSpeakerActivity) target;
                // Turning the speaker on needs a BillingManager with pro unlocked. Without that, a
                // DialerGuideDialog is shown and stored in unusedHelper, and the speaker is left
                // unchanged. Turning it off always goes through.
                if (z) {
                    BillingManager billingManager = callSpeakerActivity.premiumManager;
                    if (billingManager == null || !billingManager.isProUnlocked()) {
                        CallSpeakerAdListener callSpeakerAdListener = new CallSpeakerAdListener(callSpeakerActivity);
                        DialerGuideDialog dialerGuideDialog = new DialerGuideDialog(callSpeakerActivity, callSpeakerAdListener);
                        dialerGuideDialog.create();
                        dialerGuideDialog.show();
                        callSpeakerActivity.unusedHelper = dialerGuideDialog;
                        return;
                    }
                    callSpeakerActivity.setSpeakerEnabled(true);
                    return;
                }
                callSpeakerActivity.setSpeakerEnabled(false);
                return;
            case 2:
                chip = (Chip) target;
                // If no listener comes back, the event is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipInternals.checkedListener(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                ((FlashAlertActivity) target).enableFlash(z);
                return;
        }
    }
}
