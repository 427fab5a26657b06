// Stands in for the Mobile Ads SDK's future helper (renamed si): e logs a failure of the task
// under the given name.
package com.google.android.gms.internal.ads;

import android.util.Log;
import com.google.android.gms.tasks.Task;

public final class si {
    private si() {
    }

    public static void e(Task<?> task, String name) {
        task.addOnFailureListener(e -> Log.w("Ads", name, e));
    }
}
