// Stands in for a Google Mobile Ads SDK internal owner facade (renamed xq) that app.task2.MultiTask's
// future-callback kind reads: a the ad info (i0 whether items are stored, x0 its course id), b the
// owner, c the direct reporter, d the queue of pending records, e the reporter's extra.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class xq {
    public final Info a = new Info();
    public final OwnerRef b = new OwnerRef();
    public final Reporter c = new Reporter();
    public final Metadata d = new Metadata();
    public Object e;

    public static final class Info {
        public boolean i0;
        public Object x0;
    }

    public static final class OwnerRef {
        public Object b;
    }

    /** Keeps what it is told. */
    public static final class Reporter {
        public final List<Object[]> reported = new ArrayList<>();

        public void a(String itemId, Object courseId, Object extra, Object unused) {
            reported.add(new Object[] {itemId, courseId, extra});
        }
    }

    public static final class Metadata {
        public final Queue a = new Queue();
    }

    /** Keeps the records handed to it in order. */
    public static final class Queue {
        public final List<Object> tasks = new ArrayList<>();

        public void b(Object task) {
            tasks.add(task);
        }
    }
}
