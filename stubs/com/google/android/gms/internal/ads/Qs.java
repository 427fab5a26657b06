// Stands in for a Mobile Ads SDK internal request-outcome listener (renamed Qs): j on success, u on
// failure, each with the request key and its start time.
package com.google.android.gms.internal.ads;

public interface Qs {
    void j(int key, long startMillis);

    void u(int key, long startMillis, String result);
}
