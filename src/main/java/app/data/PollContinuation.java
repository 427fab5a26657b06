/*
 * Resume point for PollLoader.poll that holds its config, callback and resumed value between
 * suspensions.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.preferences.SettingsConfig;

public final class PollContinuation extends ContinuationImpl {
    public int stateFlags;
    public SettingsConfig config;
    public Object result;
    public Function1 callback;

    public PollContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the value and forces the sign bit on, keeping the lower bits, before poll runs
        // again.
        this.stateFlags |= Integer.MIN_VALUE;
        return PollLoader.poll(null, 0L, null, this);
    }
}
