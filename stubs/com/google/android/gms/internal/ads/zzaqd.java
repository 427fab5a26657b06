// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed zzaqd: a data source that one of its holders keeps.
package com.google.android.gms.internal.ads;

public class zzaqd {
}
