/*
 * Waits intervalMs inside a coroutine, then passes the config to the callback; both are stored on
 * the state object so they survive the wait.
 */
package app.data;

import app.preferences.SettingsConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

/**
 * One poll: waits the interval, then hands the config to the callback (PollContinuation keeps
 * both across the wait).
 */
public final class PollLoader {
    private PollLoader() {
    }

    public static Object poll(SettingsConfig config, long intervalMs, Function1 callback, Continuation<? super Unit> completion) {
        PollContinuation state;
        if (completion instanceof PollContinuation
                && (((PollContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (PollContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new PollContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.config = config;
                state.callback = callback;
                state.stateFlags = 1;
                // delay suspends for the interval; a zero or negative interval returns at once, so
                // the callback runs in the same call without suspending.
                if (DelayKt.delay(intervalMs, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This line is reached both straight after a delay that did not suspend and after a
        // resume, so the callback runs at most once per call. A failure delivered on resume throws
        // before it.
        state.callback.invoke(state.config);
        return Unit.INSTANCE;
    }
}
