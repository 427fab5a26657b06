/*
 * Marks the owning Store ready and emits null on its channel so listeners hear of it.
 */
package app.data;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReadyFlagSetter2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Store owner;

    public ReadyFlagSetter2(Store store, Continuation continuation) {
        super(2, continuation);
        this.owner = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadyFlagSetter2(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope makes the cast throw; create gives every
        // call its own copy.
        return ((ReadyFlagSetter2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Store store = this.owner;
        // Flag before emit, so whoever the emit wakes already reads ready as true.
        store.ready = true;
        store.channel.emit(null);
        return Unit.INSTANCE;
    }
}
