package app.backpress;

import runtime.StateValue;

import activity.BackCallbackBase;

import app.function.types.Action;

/**
 * Reads the state on every back press, so the most recently stored Action runs.
 */
public final class BackPressCallback extends BackCallbackBase {

    public final StateValue stateHolder;

    public BackPressCallback(boolean enabled, StateValue stateHolder) {
        super(enabled);
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onBack() {
        ((Action) this.stateHolder.getValue()).invoke();
    }
}
