/*
 * Keeps saveSettings' config, state and resumed value across suspensions and re-enters it on
 * resume.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.preferences.SettingsConfig;
import app.preferences.SettingsState;

public final class ConfigContinuation extends ContinuationImpl {
    public int stateFlags;
    public SettingsConfig config;
    public Object result;
    public SettingsState state;

    public ConfigContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the lower bits and only sets the sign bit; result is stored first because
        // saveSettings is entered next.
        this.stateFlags |= Integer.MIN_VALUE;
        return SettingsLoader.saveSettings(null, null, this);
    }
}
