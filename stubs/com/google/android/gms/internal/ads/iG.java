// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed iG: the track selector's parameters.
package com.google.android.gms.internal.ads;

public class iG {
}
