/*
 * Keeps a SettingsConfig and the resumed value across suspensions of a_2.e, and re-enters it when
 * resumed.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.preferences.SettingsConfig;

public final class MediaContinuation extends ContinuationImpl {
    public int stateFlags;
    public SettingsConfig config;
    public Object result;

    public MediaContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR forces only the sign bit on; the result field is filled first.
        this.stateFlags |= Integer.MIN_VALUE;
        return android.support.v4.media.session.a_2.e(null, this);
    }
}
