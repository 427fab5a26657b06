/*
 * A zero-argument Function0 that passes a fixed Boolean to its Function1 callback and returns
 * Unit. Kind 0 sends false and any other kind sends true, so one setter can back both an "off"
 * action and an "on" action.
 */
package app.function.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class SetFlagAction implements Function0 {

    public final int kind;
    public final Function1 callback;

    public SetFlagAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.FALSE;
                this.callback.invoke(value);
                result = Unit.INSTANCE;
                break;
            // Any nonzero kind, for example 1 or 5, sends true.
            default:
                value = Boolean.TRUE;
                this.callback.invoke(value);
                result = Unit.INSTANCE;
        }

        return result;
    }
}
