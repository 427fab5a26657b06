// Stands in for an internal message of the Google Mobile Ads SDK, renamed d7_2: an enabled flag and
// a value, built through hB (app.settings.FlagUpdater).
package com.google.android.gms.internal.ads;

public final class d7_2 {
    private boolean enabled;
    private int value;

    public static hB w() {
        return new hB(new d7_2());
    }

    public boolean x() {
        return enabled;
    }

    public static void y(d7_2 message, boolean enabled) {
        message.enabled = enabled;
    }

    public static void z(d7_2 message, int value) {
        message.value = value;
    }
}
