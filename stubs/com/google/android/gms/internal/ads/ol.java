// Stands in for the Google Mobile Ads SDK's internal "iteration finished" event of its listener set
// (renamed ol): told, per listener, which events were sent in one round.
package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

public interface ol {
    void c(Object listener, SparseBooleanArray flags);
}
