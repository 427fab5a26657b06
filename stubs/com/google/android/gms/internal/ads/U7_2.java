// Stands in for the Google Mobile Ads SDK's internal flags (renamed U7_2): b = content fetching
// enabled, off.
package com.google.android.gms.internal.ads;

public final class U7_2 {
    public static final Flag b = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object p() {
            return value;
        }
    }

    private U7_2() {
    }
}
