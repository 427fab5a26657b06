// Stands in for the Google Mobile Ads SDK's internal receiver of full-screen ad load results
// (renamed Kl), which Il (an AdLoadCallback) hands each result to: h4 gives the error's message,
// e4 takes a loaded ad, i4 a failure. No ad is served here, so it keeps nothing.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class Kl {
    public static String h4(LoadAdError error) {
        return error.getMessage();
    }

    public void e4(Kc ad, String adUnitId, String requestId) {
    }

    public void i4(String message, String requestId) {
    }
}
