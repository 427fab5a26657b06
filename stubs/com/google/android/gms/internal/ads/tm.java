// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed tm: the task that sets its logger up; with no service here it completes the task at once.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class tm implements Runnable {
    private final Context context;
    private final TaskCompletionSource<Object> source;

    public tm(Context context, TaskCompletionSource<Object> source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetResult(null);
    }
}
