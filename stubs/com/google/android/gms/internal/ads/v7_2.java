// Stands in for a Google Mobile Ads SDK internal flag (renamed v7_2): a key with its default value.
package com.google.android.gms.internal.ads;

public final class v7_2 {
    public final Object defaultValue;

    public v7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
