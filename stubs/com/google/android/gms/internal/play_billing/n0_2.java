// Stands in for Play Billing's internal helper (renamed n0_2; Play Billing is not served): g logs
// a warning with its cause. Others append their letters.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class n0_2 {
    private n0_2() {
    }

    public static void g(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
