// Stands in for an internal holder of the Google Mobile Ads SDK (renamed Vu): the array-backed
// immutable list; L is its empty, serializable default value.
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public final class Vu extends Fu {
    public static final Serializable L = "";

    private final Object[] items;

    Vu(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
