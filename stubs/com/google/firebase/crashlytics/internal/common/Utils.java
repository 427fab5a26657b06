// Stand-in for Crashlytics' task helpers (firebase-crashlytics is not served): the shrunk a(latch, task) is the
// step that wakes a thread waiting for the task.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
