// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed u3: a value computed once and then kept.
package com.google.android.gms.internal.ads;

import kotlin.jvm.functions.Function0;

public class u3 {
    private final Function0<?> initializer;
    private Object value;
    private boolean done;

    public u3(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!done) {
            value = initializer.invoke();
            done = true;
        }
        return value;
    }
}
