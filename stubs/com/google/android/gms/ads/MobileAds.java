// Stands in for Google Mobile Ads' MobileAds: initialization completes at once on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The SDK passes an InitializationStatus here; this stub always passes null.
            if (listener != null) listener.onInitializationComplete(null);
        });
    }
}
