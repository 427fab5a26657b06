// Stands in for the Google Mobile Ads SDK's internal flag reader (SDK internals, not served): each
// flag reads as its default.
package app.adconfig;

import com.google.android.gms.internal.ads.v7_2;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(v7_2 flag) {
            return flag.defaultValue;
        }
    }
}
