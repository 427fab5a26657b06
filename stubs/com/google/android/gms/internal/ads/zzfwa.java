// Stands in for the Google Mobile Ads SDK's internal unchecked wrapper of a remote failure (zzfwa).
package com.google.android.gms.internal.ads;

public final class zzfwa extends RuntimeException {
    public zzfwa(Throwable cause) {
        super(cause);
    }
}
