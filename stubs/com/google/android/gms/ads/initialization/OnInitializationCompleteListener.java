// Stands in for Google Mobile Ads' initialization listener; the status argument is always null here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object initializationStatus);
}
