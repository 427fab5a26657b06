// Stands in for the Mobile Ads SDK's bundled ExoPlayer ParsableByteArray (renamed Zn): a holds the
// scratch bytes.
package com.google.android.gms.internal.ads;

public final class Zn {
    public final byte[] a;

    public Zn(int size) {
        a = new byte[size];
    }
}
