// Stands in for the Google Mobile Ads SDK's internal click-URL pinger (renamed Ir): no ad is ever
// clicked here, so nothing is pinged.
package com.google.android.gms.internal.ads;

public class Ir {
    public void a(String url, Object listener, Object first, Object second) {
    }
}
