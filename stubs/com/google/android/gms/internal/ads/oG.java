// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed oG: the track selector's preferences.
package com.google.android.gms.internal.ads;

public class oG {
}
