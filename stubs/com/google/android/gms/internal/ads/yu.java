// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed yu: the growth rule of its list builders (f: the capacity for at least minCapacity items).
package com.google.android.gms.internal.ads;

public final class yu {
    private yu() {
    }

    public static int f(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
