// Stands in for an internal holder of the Google Mobile Ads SDK (renamed Fu): its immutable list,
// with I the empty list (the app's DialogBuilder touches it so that the holder is loaded) and m the
// list of the first count items of an array.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public abstract class Fu extends Du {
    public static final Du I = new Vu(new Object[0]);

    public static Vu m(int count, Object[] items) {
        return new Vu(Arrays.copyOf(items, count));
    }
}
