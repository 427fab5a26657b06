// Stands in for a Google Mobile Ads SDK internal loader interface (renamed fl) that
// com.google.android.gms.internal.ads.ll implements.
package com.google.android.gms.internal.ads;

import app.ads.client.V0_2;

public interface fl {
    void a();

    void b(V0_2 request);

    void i();
}
