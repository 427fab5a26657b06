// Stands in for a Google Mobile Ads client parcel (a width/height parcel), which app.ads.client's copied
// ParcelCreator(5) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class SizeInfo {
    public final int int1;
    public final int int2;

    public SizeInfo(int int1, int int2) {
        this.int1 = int1;
        this.int2 = int2;
    }
}
