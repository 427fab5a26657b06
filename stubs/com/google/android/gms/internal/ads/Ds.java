// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed Ds: a continuation with a fixed result (the disabled logger's: nothing logged).
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class Ds implements Continuation<Object, Object> {
    private final byte kind;
    private final int value;

    public Ds(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object then(Task<Object> task) {
        return Boolean.FALSE;
    }
}
