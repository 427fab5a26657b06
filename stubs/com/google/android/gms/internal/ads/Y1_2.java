// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed Y1_2: the subtitle parser factory.
package com.google.android.gms.internal.ads;

public interface Y1_2 {
}
