// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed Zt: a holder that its error logging touches so that it is loaded.
package com.google.android.gms.internal.ads;

public final class Zt {
    public static final Object a = new Object();

    private Zt() {
    }
}
