/*
 * Returns a boxed value derived from the stored duration through a chain of p0.I_2 and u1_2 calls;
 * the result is recomputed on each invoke.
 */
package app.block.ui;

import com.google.android.gms.internal.measurement.u1_2;

public final class DurationProvider implements kotlin.jvm.functions.Function0 {

    public final long duration;

    public DurationProvider(long duration) {
        this.duration = duration;
    }

    @Override
    public final Object invoke() {
        return p0.I_2.box(p0.I_2.c(u1_2.k(p0.I_2.v(this.duration))));
    }
}
