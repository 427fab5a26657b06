// Stands in for a Google Mobile Ads SDK internal provider (renamed kt) that
// com.google.android.gms.internal.ads.ll only keeps.
package com.google.android.gms.internal.ads;

public final class kt {
}
