/*
 * Click handler shared by the guide dialog's buttons; it reports each tap to the dialog's callback
 * as a view id. Mode 0 reports containerAd, mode 1 reports containerTry, and every other mode
 * reports 0 and then dismisses the dialog. The dialog's callback must implement AdEventListener,
 * or the cast throws ClassCastException.
 */
package app.callspeaker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.rendanex.myphotodialer.dialcolor.R;

import ui.binding.CardListItemBinding;

public final class DialogClickListener
        implements View.OnClickListener {
    public final DialerGuideDialog dialog;
    /**
     * Picks the button: 0, 1, or any other value for the closing action.
     */
    public final int mode;

    public DialogClickListener(DialerGuideDialog dialerGuideDialog, int i) {
        this.mode = i;
        this.dialog = dialerGuideDialog;
    }

    public final void onClick(View view) {
        DialerGuideDialog dialerGuideDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // While progress is visible, a tap shows a wait message
                // instead of starting another request.
                if (((CardListItemBinding) dialerGuideDialog.binding).progress.getVisibility() == View.VISIBLE) {
                    Context context = dialerGuideDialog.getContext();
                    Toast.makeText(context, R.string.msg_please_wait, Toast.LENGTH_SHORT).show();
                    break;
                }
                ((AdEventListener) dialerGuideDialog.getCallback()).onResult(R.id.containerAd);
                break;
            case 1:
                ((AdEventListener) dialerGuideDialog.getCallback()).onResult(R.id.containerTry);
                break;
            default:
                ((AdEventListener) dialerGuideDialog.getCallback()).onResult(0);
                // onResult runs before dismiss, so the callback is notified while the dialog is
                // still showing.
                dialerGuideDialog.dismiss();
                break;
        }
    }
}
