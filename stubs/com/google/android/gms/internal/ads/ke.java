// Stands in for a Google Mobile Ads SDK internal ad web view (renamed ke): the events that the
// SDK's precache reports to it go nowhere, as no ad is ever shown.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class ke {
    public static void j(ke view, Map<String, String> event) {
    }
}
