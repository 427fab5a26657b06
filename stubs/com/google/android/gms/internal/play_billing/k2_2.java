// Stands in for Play Billing's shaded copy of a resolvable future (renamed k2_2): M.w sets the value
// once (compare-and-set), b(future) wakes those waiting on it.
package com.google.android.gms.internal.play_billing;

public class k2_2 {
    public static final Helper M = new Helper();

    volatile Object value;

    public static final class Helper {
        public boolean w(k2_2 future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    public static void b(k2_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public synchronized Object get() throws InterruptedException {
        while (value == null) {
            wait();
        }
        return value;
    }
}
