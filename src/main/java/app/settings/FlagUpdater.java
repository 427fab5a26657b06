/*
 * Writes an enabled flag and an integer into the request passed to d by building a d7_2 with both
 * and handing it to p7_2.C; the integer comes from a constructor argument or a TaskCompletion's
 * count.
 */
package app.settings;

import app.task.TaskCompletion;

import com.google.android.gms.internal.ads.Me;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.hB;
import com.google.android.gms.internal.ads.o7_2;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.r6_2;

public final class FlagUpdater implements r6_2 {
    public final boolean enabled;
    public final int value;

    public FlagUpdater(int i, boolean z) {
        this.enabled = z;
        this.value = i;
    }

    public FlagUpdater(boolean z, TaskCompletion taskCompletion) {
        this.enabled = z;
        this.value = taskCompletion.getCount();
    }

    @Override
    public void d(o7_2 request) {
        int i = Me.J0;
        hB b = d7_2.w();
        // The flag is written only when x() on the new object differs from enabled; the integer is
        // written every time.
        if (((d7_2) b.I).x() != this.enabled) {
            boolean newEnabled = this.enabled;
            b.d();
            d7_2.y((d7_2) b.I, newEnabled);
        }
        int newValue = this.value;
        b.d();
        d7_2.z((d7_2) b.I, newValue);
        d7_2 build = (d7_2) b.b();
        request.d();
        p7_2.C((p7_2) request.I, build);
    }
}
