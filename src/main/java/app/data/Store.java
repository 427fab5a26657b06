/*
 * Keeps two flags and a signal flow. refresh and submit each use withContext to switch to the main
 * dispatcher and run a flag setter, suspending the caller until it finishes, and then return Unit.
 * Their state objects carry only the Store across that wait. Channel wraps a shared flow with no
 * replay and a one-slot buffer that drops the oldest value, so emit never suspends and a slow
 * collector sees the latest signal.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A store with a loaded and a ready flag. Both are set on the main thread (LoadedFlagSetter,
 * ReadyFlagSetter), each change then signalled on channel, so collectors read the new flag.
 */
public final class Store {
    public boolean loaded;
    public boolean ready;
    public final Channel channel = new Channel();

    /** Signals flag changes to the collectors of events; emit never suspends. */
    public static final class Channel {
        /**
         * With a capacity of 1 and DROP_OLDEST, two signals emitted before a collector reads leave
         * only the second; with no collectors at all, a signal is dropped.
         */
        public final MutableSharedFlow<Object> events =
                SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

        public boolean emit(Object value) {
            // tryEmit cannot fail under DROP_OLDEST, so this returns true.
            return events.tryEmit(value);
        }
    }

    /** Sets the loaded flag on the main thread; RefreshContinuation resumes it. */
    public final Object refresh(Continuation<? super Unit> completion) {
        RefreshContinuation state;
        if (completion instanceof RefreshContinuation
                && (((RefreshContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (RefreshContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new RefreshContinuation(this, (ContinuationImpl) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.owner = this;
                state.stateFlags = 1;
                // withContext suspends until the setter has run on the main thread; if it finishes
                // without suspending, control falls straight through to Unit.
                if (BuildersKt.withContext(Dispatchers.getMain(), new LoadedFlagSetter(this, null), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume the setter has already run; a failure from it, or from cancellation,
                // is rethrown here.
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** Sets the ready flag on the main thread; SubmitContinuation resumes it. */
    public final Object submit(Continuation<? super Unit> completion) {
        SubmitContinuation state;
        if (completion instanceof SubmitContinuation
                && (((SubmitContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (SubmitContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new SubmitContinuation(this, (ContinuationImpl) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.owner = this;
                state.stateFlags = 1;
                // Takes the same path as refresh, with the setter for the ready flag; the two
                // calls use separate state classes.
                if (BuildersKt.withContext(Dispatchers.getMain(), new ReadyFlagSetter(this, null), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
