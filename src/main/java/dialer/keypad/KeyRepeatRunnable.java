/*
 * Runs once a keypad key has been held for the long-press timeout. For '0' it sends a delete and
 * then a plus key event to the input field. For every key it then reports the long press to the
 * presenter, if one is attached.
 */
package dialer.keypad;

import android.view.KeyEvent;
import android.view.View;

import callfragment.KeypadPresenter;

public final class KeyRepeatRunnable implements Runnable {
    public final KeypadFragment host;
    public final char key;
    public final View view;

    public KeyRepeatRunnable(KeypadFragment host, char key, View view) {
        this.host = host;
        this.key = key;
        this.view = view;
    }

    @Override
    public final void run() {
        KeypadFragment host = this.host;
        char key = this.key;
        // A long press on '0' replaces the typed digit with '+'.
        if (key == '0') {
            View inputField = host.getInputField();
            if (inputField != null) {
                // Delete goes first so the digit typed on touch-down is removed before '+' is
                // inserted; each dispatch is skipped if the field is null.
                inputField.dispatchKeyEvent(KeypadFragment.createKeyEvent(KeyEvent.KEYCODE_DEL));
            }
            View inputField2 = host.getInputField();
            if (inputField2 != null) {
                inputField2.dispatchKeyEvent(KeypadFragment.createKeyEvent(KeyEvent.KEYCODE_PLUS));
            }
        }
        KeypadPresenter presenter = host.presenter;
        if (presenter != null) {
            presenter.onLongPress(key, view);
        }
    }
}
