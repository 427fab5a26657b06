// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed g0_2: a seek map.
package com.google.android.gms.internal.ads;

public interface g0_2 {
}
