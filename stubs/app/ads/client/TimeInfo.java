// Stands in for a Google Mobile Ads client parcel (a timing parcel), which app.ads.client's copied
// ParcelCreator(10) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class TimeInfo {
    public final int int1;
    public final int int2;
    public final long long4;
    public final String string3;

    public TimeInfo(int int1, int int2, long long4, String string3) {
        this.int1 = int1;
        this.int2 = int2;
        this.long4 = long4;
        this.string3 = string3;
    }
}
