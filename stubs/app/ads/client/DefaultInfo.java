// Stands in for a Google Mobile Ads client parcel (the parcel that ParcelCreator builds for any other type id), which app.ads.client's copied
// ParcelCreator(any other id) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class DefaultInfo {
    public final int int2;

    public DefaultInfo(int int2) {
        this.int2 = int2;
    }
}
