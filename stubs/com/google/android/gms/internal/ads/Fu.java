// Stands in for an internal holder of the Google Mobile Ads SDK (renamed Fu) whose static I the
// app's DialogBuilder touches so that the holder is loaded.
package com.google.android.gms.internal.ads;

public final class Fu {
    public static final Object I = new Object();

    private Fu() {
    }
}
