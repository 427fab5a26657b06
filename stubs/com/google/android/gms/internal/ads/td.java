// Stands in for the Mobile Ads SDK's ad debug logging updater (renamed td): no ads module, so its
// update is an already finished task.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class td {
    public td(Context context) {
    }

    /** Starts the update of the debug logging enablement. */
    public Task<Void> s() {
        return Tasks.forResult(null);
    }
}
