// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed Is: argument checks (g: a count must not be negative).
package com.google.android.gms.internal.ads;

public final class Is {
    private Is() {
    }

    public static int g(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
