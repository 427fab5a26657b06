// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed dG: the selection definition of a track group (preferences and parameters).
package com.google.android.gms.internal.ads;

public final class dG {
    public final oG preferences;
    public final iG parameters;

    public dG(oG preferences, iG parameters) {
        this.preferences = preferences;
        this.parameters = parameters;
    }
}
