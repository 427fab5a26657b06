// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed lG: makes the track infos of a track group (c).
package com.google.android.gms.internal.ads;

public interface lG {
    Vu c(int rendererIndex, P9_2 group, int[] support);
}
