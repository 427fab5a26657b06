// Stands in for the Google Mobile Ads SDK's internal adapter failure (zzfcw).
package com.google.android.gms.internal.ads;

public final class zzfcw extends Exception {
    public zzfcw(Throwable cause) {
        super(cause);
    }
}
