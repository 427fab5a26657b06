// Stands in for a Mobile Ads SDK flag holder (renamed Y7_2): a is the "ad debug logging updater"
// flag, off in this build.
package com.google.android.gms.internal.ads;

public final class Y7_2 {
    public static final Flag a = new Flag(false);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        /** The flag's value. */
        public Object p() {
            return value;
        }
    }
}
