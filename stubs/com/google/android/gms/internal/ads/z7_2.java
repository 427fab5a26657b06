// Stands in for the Google Mobile Ads SDK's internal flag table (renamed z7_2): only the flags the
// app's code reads. oa: report every attribution-reporting failure (off: sampled). gb: initialize
// on a background thread (off); a(context) loads the flags (nothing to load here). hb: load banners
// on the background executor (off); xb: keep the overlay session id (off); J9: report and retry the
// signal webview start (off); K9: how many starts to try (3).
package com.google.android.gms.internal.ads;

public final class z7_2 {
    public static final v7_2 oa = new v7_2(Boolean.FALSE);
    public static final v7_2 gb = new v7_2(Boolean.FALSE);
    public static final v7_2 hb = new v7_2(Boolean.FALSE);
    public static final v7_2 xb = new v7_2(Boolean.FALSE);
    public static final v7_2 J9 = new v7_2(Boolean.FALSE);
    public static final v7_2 K9 = new v7_2(3);

    public static void a(android.content.Context context) {
    }

    private z7_2() {
    }
}
