/*
 * Three suspending calls, each a two-step state machine over its own continuation class. Step 0
 * stores the arguments on the state object, sets the label to 1 and yields once. Step 1 runs when
 * the coroutine is resumed. forward returns Unit, lookup returns the entry it was given, and
 * resolve returns a new Item made before the yield. The state object carries the arguments across
 * the suspension, so the returned value is read from it and not from the parameters.
 */
package app.data;

import app.items.ItemBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.YieldKt;

/**
 * A repository whose suspending calls keep their values in the state objects of this package
 * (ForwardingContinuation, LookupContinuation, ResolveContinuation) across one suspension, at
 * which other coroutines take their turn.
 */
public final class DataRepository {

    /** Gives way once for the repository. */
    public static Object forward(DataRepository repository, Continuation<? super Unit> completion) {
        ForwardingContinuation state;
        // A state object of this call with the sign bit set in stateFlags is a resume, so the bit
        // is cleared and the saved label is left. Any other completion gets a fresh state object
        // that wraps it.
        if (completion instanceof ForwardingContinuation
                && (((ForwardingContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (ForwardingContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new ForwardingContinuation(repository, (ContinuationImpl) completion);
        }
        // yield returns this marker when it suspends; passing the marker up tells the caller that
        // the result comes later through resume.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.owner = repository;
                // The label must be set before yielding, so that a resume lands in case 1 instead
                // of repeating the setup.
                state.stateFlags = 1;
                if (YieldKt.yield(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure delivered on resume, such as cancellation at the yield.
                ResultKt.throwOnFailure(state.result);
                break;
            // Any label other than 0 or 1 is invalid and throws.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** Hands the entry back after giving way once. */
    public static Object lookup(DataRepository repository, LookupEntry entry, Continuation<? super LookupEntry> completion) {
        LookupContinuation state;
        if (completion instanceof LookupContinuation
                && (((LookupContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (LookupContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new LookupContinuation(repository, (ContinuationImpl) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.owner = repository;
                // The entry is kept on the state object so that case 1 can hand it back after a
                // suspension.
                state.item = entry;
                state.stateFlags = 1;
                if (YieldKt.yield(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.item;
    }

    /** Makes the item for the builder and hands it back after giving way once. */
    public static Object resolve(DataRepository repository, ItemBuilder builder, Continuation<? super Item> completion) {
        ResolveContinuation state;
        if (completion instanceof ResolveContinuation
                && (((ResolveContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (ResolveContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new ResolveContinuation(repository, (ContinuationImpl) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.owner = repository;
                state.builder = builder;
                // The Item is made before the yield, so the same one is returned whether or not
                // yield suspended.
                state.item = new Item();
                state.stateFlags = 1;
                if (YieldKt.yield(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.item;
    }
}
