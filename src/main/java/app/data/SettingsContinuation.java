/*
 * Resume point for SettingsLoader.loadSettings, keeping its config, state, done flag and resumed
 * value between suspensions.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.preferences.SettingsConfig;
import app.preferences.SettingsState;

public final class SettingsContinuation extends ContinuationImpl {
    public int stateFlags;
    public SettingsConfig config;
    public Object result;
    public SettingsState state;
    public boolean done;

    public SettingsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR leaves the lower bits alone and forces the sign bit; the result is saved before
        // loadSettings is re-entered.
        this.stateFlags |= Integer.MIN_VALUE;
        return SettingsLoader.loadSettings(null, false, null, this);
    }
}
