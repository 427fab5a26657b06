// Stands in for the Google Mobile Ads SDK's internal listener-set event (renamed dl): what is done
// to each listener.
package com.google.android.gms.internal.ads;

public interface dl {
    void a(Object listener);
}
