/*
 * Resume point for SettingsLoader.loadConfig that keeps its config and resumed value between
 * suspensions.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.preferences.SettingsConfig;

public final class LoadContinuation extends ContinuationImpl {
    public int stateFlags;
    public SettingsConfig config;
    public Object result;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before loadConfig is re-entered, which happens right after the flag is set.
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return SettingsLoader.loadConfig(null, this);
    }
}
