// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed vj: a task runnable; kind 19 completes a disabled logger's task.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class vj implements Runnable {
    private final int kind;
    private final Object target;

    public vj(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            default:
                ((TaskCompletionSource<Object>) target).trySetResult(null);
        }
    }
}
