// Stands in for the Google Mobile Ads SDK's internal listener-set entry (renamed Bl): the listener
// (a), the events sent to it this round (b), whether it awaits the round's end (c), released (d).
package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

public final class Bl {
    public final Object a;
    public Flags b = new Flags();
    public boolean c;
    public boolean d;

    public Bl(Object listener) {
        this.a = listener;
    }

    public static final class Flags {
        private final SparseBooleanArray flags = new SparseBooleanArray();

        public void add(int flag) {
            flags.put(flag, true);
        }

        /** Builds the round's event set. */
        public SparseBooleanArray m() {
            return flags.clone();
        }
    }
}
