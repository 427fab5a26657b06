package app.data;

import app.continuation.SuspendLambdaBase;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ScopedFunction2;
import app.scope.Scope;
import app.ui.util.MiscUtilsKt;

/**
 * Sets the store's loaded flag and notifies the channel.
 */
public final class LoadedFlagSetter2 extends SuspendLambdaBase implements ScopedFunction2 {
    public final Store owner;

    public LoadedFlagSetter2(Store store, Continuation continuation) {
        super(2, continuation);
        this.owner = store;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LoadedFlagSetter2(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made for each call so no state is shared between runs.
        return ((LoadedFlagSetter2) create((Continuation) obj2, (Scope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed prior result is thrown here before the flag changes.
        MiscUtilsKt.rethrowFailure(obj);
        Store store = this.owner;
        store.loaded = true;
        // The flag is set before the emit so collectors see it as true.
        store.channel.emit(null);
        return Unit.INSTANCE;
    }
}
