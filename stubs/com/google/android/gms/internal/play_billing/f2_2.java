// Stands in for a Play Billing internal log event message (renamed f2_2; Play Billing is not served).
package com.google.android.gms.internal.play_billing;

public final class f2_2 {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
