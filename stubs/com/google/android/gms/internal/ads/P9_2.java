// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed P9_2: a track group; a is its number of tracks.
package com.google.android.gms.internal.ads;

public final class P9_2 {
    public final int a;

    public P9_2(int length) {
        this.a = length;
    }
}
