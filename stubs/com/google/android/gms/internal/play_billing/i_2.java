// Stands in for Play Billing's to-string helper entry (renamed i_2; Play Billing is not served): a
// value (a) and the next entry (b) of the list that the helper prints.
package com.google.android.gms.internal.play_billing;

public final class i_2 {
    public Object a;
    public i_2 b;
}
