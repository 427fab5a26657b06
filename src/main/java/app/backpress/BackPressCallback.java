/*
 * An androidx back-press callback that, on each back press, reads the current Function0 from the
 * held State and invokes it. The handler can therefore change without registering a new callback.
 */
package app.backpress;

import androidx.compose.runtime.State;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {

    /**
     * Must hold a Function0 at every back press. Any other value throws ClassCastException in
     * handleOnBackPressed.
     */
    public final State stateHolder;

    public BackPressCallback(boolean enabled, State stateHolder) {
        super(enabled);
        this.stateHolder = stateHolder;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.stateHolder.getValue()).invoke();
    }
}
