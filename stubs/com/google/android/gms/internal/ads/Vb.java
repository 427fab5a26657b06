// Stands in for the Google Mobile Ads SDK's internal crash reporter (renamed Vb): e(context) gives
// the full reporter, a(context) the sampled one; both record nothing.
package com.google.android.gms.internal.ads;

public final class Vb {
    private static final Vb INSTANCE = new Vb();

    public static Vb e(Object context) {
        return INSTANCE;
    }

    public static Vb a(Object context) {
        return INSTANCE;
    }

    public void c(String name, Throwable throwable) {
    }
}
