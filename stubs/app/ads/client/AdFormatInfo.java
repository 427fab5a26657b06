// Stands in for a Google Mobile Ads client parcel (an ad-format parcel), which app.ads.client's copied
// ParcelCreator(1) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class AdFormatInfo {
    public final int int2;

    public AdFormatInfo(int int2) {
        this.int2 = int2;
    }
}
