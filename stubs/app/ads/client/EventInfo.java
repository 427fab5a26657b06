// Stands in for a Google Mobile Ads client parcel (an event parcel), which app.ads.client's copied
// ParcelCreator(11) builds from the fields it reads. Only its constructor.
package app.ads.client;

import android.os.Bundle;

public final class EventInfo {
    public final String string1;
    public final long long2;
    public final ServiceConfig serviceConfig3;
    public final Bundle bundle4;
    public final String string5;
    public final String string6;
    public final String string7;
    public final String string8;

    public EventInfo(String string1, long long2, ServiceConfig serviceConfig3, Bundle bundle4, String string5, String string6, String string7, String string8) {
        this.string1 = string1;
        this.long2 = long2;
        this.serviceConfig3 = serviceConfig3;
        this.bundle4 = bundle4;
        this.string5 = string5;
        this.string6 = string6;
        this.string7 = string7;
        this.string8 = string8;
    }
}
