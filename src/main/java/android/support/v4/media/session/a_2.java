package android.support.v4.media.session;

import android.database.Cursor;

import app.ads.AdProvider;

/**
 * A merged static holder of the app's code (see RENAMES.txt): a is the app's ad manager, created
 * by BaseActivity on first use and cleared when the app terminates. Other members are appended by
 * the areas that call them.
 */
public final class a_2 {
    public static AdProvider a;

    private a_2() {
    }

    /** The int value of a cursor column (commons getIntValue). */
    public static int m(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndex(key));
    }

    /** The long value of a cursor column (commons getLongValue). */
    public static long n(Cursor cursor, String key) {
        return cursor.getLong(cursor.getColumnIndex(key));
    }

    /** The text of a cursor column, null when the column is null (commons getStringValue). */
    public static String p(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndex(key));
    }

    /**
     * Hands the settings config back after giving way once to other coroutines (MediaContinuation
     * keeps it across that suspension).
     */
    public static Object e(app.preferences.SettingsConfig config,
            kotlin.coroutines.Continuation<? super app.preferences.SettingsConfig> completion) {
        app.data.MediaContinuation state;
        if (completion instanceof app.data.MediaContinuation
                && (((app.data.MediaContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (app.data.MediaContinuation) completion;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new app.data.MediaContinuation(completion);
        }
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateFlags) {
            case 0:
                kotlin.ResultKt.throwOnFailure(state.result);
                state.config = config;
                state.stateFlags = 1;
                if (kotlinx.coroutines.YieldKt.yield(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.config;
    }

    /**
     * The back handler composable (app.backpress.SessionLambda restarts it): while enabled, a back
     * press runs onBack. Hands on to activity-compose's BackHandler with the caller's composer.
     */
    @SuppressWarnings("unchecked")
    public static void a(boolean enabled, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }
}
