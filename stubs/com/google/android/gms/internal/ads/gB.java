// Stands in for the Google Mobile Ads SDK's internal logger (renamed gB): l(message, cause) logs an
// error under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class gB {
    private gB() {
    }

    public static void l(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
