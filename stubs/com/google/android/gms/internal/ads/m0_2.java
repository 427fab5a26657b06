// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed m0_2: a track's output.
package com.google.android.gms.internal.ads;

public interface m0_2 {
}
