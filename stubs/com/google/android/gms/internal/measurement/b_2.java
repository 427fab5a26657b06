// Stands in for a Firebase Analytics measurement event (renamed b_2; Analytics is not served): its
// name, time and parameters, and a copy of it (clone).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements Cloneable {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public b_2(String name, long timestamp, Map<String, Object> params) {
        a = name;
        b = timestamp;
        c = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, c);
    }
}
