/*
 * Three-argument suspend lambda whose every kind does the same thing: rethrow a failed result or
 * return Unit.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ActionFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public ActionFunction(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the third argument, the continuation, is used; a new instance is made per call so
        // this one keeps no state, and kind is carried over.
        return new ActionFunction(3, (Continuation) obj3, this.kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
