package compose;

import lang.Unit;

import functions.Action;

/**
 * Runs the wrapped action; every kind leads to the same call.
 */
public final class NestedLambda implements Action {
    public final int kind;
    public final Action action;

    public NestedLambda(Action action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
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
