// Stands in for a Mobile Ads SDK internal overlay event (renamed yt): a its code, b the overlay's
// session id.
package com.google.android.gms.internal.ads;

public final class yt {
    public final int a;
    public final String b;

    public yt(int code, String sessionId) {
        a = code;
        b = sessionId;
    }
}
