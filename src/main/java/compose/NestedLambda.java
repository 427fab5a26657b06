/*
 * Zero-argument function that runs the wrapped action once per invoke and returns Unit, for every
 * kind value.
 */
package compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NestedLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public NestedLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same path: run the action, then return Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
