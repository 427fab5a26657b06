// Stands in for the Google Mobile Ads SDK's internal future callback (renamed jw): b(result) on
// success, y(error) on failure.
package com.google.android.gms.internal.ads;

public interface jw {
    void b(Object result);

    void y(Throwable error);
}
