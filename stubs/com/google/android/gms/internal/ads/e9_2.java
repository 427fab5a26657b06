// Stands in for the Google Mobile Ads SDK's local ad-manager creator (renamed e9_2) that the
// copied loaders in app.ads.client call. No ads are served here, so it creates no ad manager.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.client.AdSize;

public final class e9_2 {
    /** The ad manager of the given kind (1 banner, 3 search, 4 app open): none here. */
    public Object A(Context context, AdSize adSize, String adUnitId, Ea adRequest, int kind) {
        return null;
    }
}
