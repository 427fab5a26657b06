// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed a2_2: a track output that hands subtitles to the parser factory; i marks it once all tracks are in.
package com.google.android.gms.internal.ads;

public final class a2_2 implements m0_2 {
    public final m0_2 delegate;
    public final Y1_2 factory;
    public boolean i;

    public a2_2(m0_2 delegate, Y1_2 factory) {
        this.delegate = delegate;
        this.factory = factory;
    }
}
