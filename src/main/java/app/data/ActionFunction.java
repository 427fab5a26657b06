package app.data;

import app.continuation.SuspendLambdaBase;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ScopedFunction3;
import app.ui.util.MiscUtilsKt;

/**
 * Suspend function whose body only rethrows a failed result; kind selects a branch.
 */
public final class ActionFunction extends SuspendLambdaBase implements ScopedFunction3 {
    public final int kind;

    public ActionFunction(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call runs a fresh three-argument instance; the arguments other than the
        // continuation are ignored.
        return new ActionFunction(3, (Continuation) obj3, this.kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch behaves the same way.
        switch (kind) {
            case 0:
                MiscUtilsKt.rethrowFailure(obj);
                return Unit.INSTANCE;
            case 1:
                MiscUtilsKt.rethrowFailure(obj);
                return Unit.INSTANCE;
            default:
                MiscUtilsKt.rethrowFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
