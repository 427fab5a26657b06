package app.function.impl;

import app.function.types.Action;
import app.function.types.Callback;

import functions.VoidResult;

/**
 * Kind 0 sends false to the callback; every other kind sends true. The callback's own result is
 * discarded.
 */
public final class SetFlagAction implements Action {

    public final int kind;
    public final Callback callback;

    public SetFlagAction(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.FALSE;
                this.callback.apply2(value);
                result = VoidResult.INSTANCE;
                break;
            default:
                value = Boolean.TRUE;
                this.callback.apply2(value);
                result = VoidResult.INSTANCE;
        }

        return result;
    }
}
