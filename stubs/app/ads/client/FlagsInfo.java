// Stands in for a Google Mobile Ads client parcel (a video-options parcel of three flags), which app.ads.client's copied
// ParcelCreator(7) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class FlagsInfo {
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;

    public FlagsInfo(boolean flag2, boolean flag3, boolean flag4) {
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }
}
