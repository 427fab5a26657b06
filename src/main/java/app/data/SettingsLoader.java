/*
 * Three suspending calls that each store their arguments on a per-call state object, yield once
 * and return a stored value. loadConfig returns the config, and loadSettings and saveSettings
 * return the SettingsState. Each runs as a two-label state machine: label 0 is the first entry and
 * label 1 is the resume after yield suspended. None of them reads or changes the values it stores,
 * so the result equals the argument passed in.
 */
package app.data;

import app.preferences.SettingsConfig;
import app.preferences.SettingsState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.YieldKt;

/**
 * Suspending settings calls; each keeps its values in its state object (LoadContinuation,
 * SettingsContinuation, ConfigContinuation) across one suspension, at which other coroutines take
 * their turn, and then hands back what it was given.
 */
public final class SettingsLoader {
    private SettingsLoader() {
    }

    /** Hands the config back after giving way once. */
    public static Object loadConfig(SettingsConfig config, Continuation<? super SettingsConfig> completion) {
        LoadContinuation state;
        // The sign bit of stateFlags marks a state object that is being resumed into this call.
        // Clearing it leaves the saved label, such as 1, so the switch skips the setup.
        if (completion instanceof LoadContinuation
                && (((LoadContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (LoadContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            // A first entry wraps the caller's continuation in a new state object that starts at
            // label 0.
            state = new LoadContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.config = config;
                state.stateFlags = 1;
                // If yield does not suspend, control falls through to the return below within the
                // same call.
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
        // The value is read from the state object, which holds it on both paths: fall-through and
        // resume.
        return state.config;
    }

    /** Hands the state back after giving way once; done is kept with it. */
    public static Object loadSettings(SettingsConfig config, boolean done, SettingsState settingsState,
            Continuation<? super SettingsState> completion) {
        SettingsContinuation state;
        if (completion instanceof SettingsContinuation
                && (((SettingsContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (SettingsContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new SettingsContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.config = config;
                state.state = settingsState;
                state.done = done;
                state.stateFlags = 1;
                if (YieldKt.yield(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure delivered on resume, such as cancellation while yielding, is rethrown
                // here instead of returning the state.
                ResultKt.throwOnFailure(state.result);
                break;
            // Labels other than 0 and 1 cannot come from this method's own steps, so they throw.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.state;
    }

    /** Hands the state back after giving way once. */
    public static Object saveSettings(SettingsConfig config, SettingsState settingsState,
            Continuation<? super SettingsState> completion) {
        // saveSettings has its own state class, so a continuation of loadSettings is never taken
        // for a resume of this call.
        ConfigContinuation state;
        if (completion instanceof ConfigContinuation
                && (((ConfigContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (ConfigContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new ConfigContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.config = config;
                state.state = settingsState;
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
        return state.state;
    }
}
