// Stands in for an internal interface of the Google Mobile Ads SDK, renamed r6_2: writes its part
// into a request builder (app.settings.FlagUpdater).
package com.google.android.gms.internal.ads;

public interface r6_2 {
    void d(o7_2 request);
}
