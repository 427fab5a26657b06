// Stands in for Play Billing's internal client info message (renamed U1_2; Play Billing is not
// served): the library version logged with each record.
package com.google.android.gms.internal.play_billing;

public final class U1_2 {
    public final String version;

    public U1_2(String version) {
        this.version = version;
    }
}
