// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed V_2: the extractor output (q ends the tracks, r takes the seek map, t gives a track's output).
package com.google.android.gms.internal.ads;

public interface V_2 {
    void q();

    void r(g0_2 seekMap);

    m0_2 t(int id, int type);
}
