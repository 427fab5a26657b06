// Stands in for a Mobile Ads SDK internal signal message (renamed b4_2): d() gives its bytes.
package com.google.android.gms.internal.ads;

public final class b4_2 {
    public byte[] bytes = new byte[0];

    public byte[] d() {
        return bytes;
    }
}
