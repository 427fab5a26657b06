// Stands in for a Google Mobile Ads client parcel (a request-info parcel), which app.ads.client's copied
// ParcelCreator(2) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class AdRequestInfo {
    public final int int1;
    public final int int2;
    public final String string3;

    public AdRequestInfo(int int1, int int2, String string3) {
        this.int1 = int1;
        this.int2 = int2;
        this.string3 = string3;
    }
}
