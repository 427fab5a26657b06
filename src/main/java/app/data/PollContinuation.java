package app.data;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.functions.Callback;
import app.preferences.SettingsConfig;

/**
 * State object for resuming PollLoader.poll.
 */
public final class PollContinuation extends ContinuationBase {
    public int stateFlags;
    public SettingsConfig config;
    public Object result;
    public Callback callback;

    public PollContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the placeholder arguments are taken from this state.
        this.stateFlags |= Integer.MIN_VALUE;
        return PollLoader.poll(null, 0L, null, this);
    }
}
