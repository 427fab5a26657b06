// Stand-in for Crashlytics' background worker (firebase-crashlytics is not served). Its shrunk steps: c() is
// the empty task queued to wait for the worker, d(runnable, task) runs the next job, e(source, task) passes a
// finished task's outcome on to a TaskCompletionSource.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static void c() {
    }

    public static Object d(Runnable runnable, Task<?> task) {
        runnable.run();
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object e(TaskCompletionSource source, Task<?> task) {
        if (task.isSuccessful()) source.trySetResult(task.getResult());
        else if (task.getException() != null) source.trySetException(task.getException());
        return null;
    }
}
