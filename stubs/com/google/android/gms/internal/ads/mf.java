// Stands in for the Google Mobile Ads SDK's internal assertions (renamed mf).
package com.google.android.gms.internal.ads;

public final class mf {
    private mf() {
    }

    /** checkState: throws IllegalStateException when the condition is false. */
    public static void L(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }
}
