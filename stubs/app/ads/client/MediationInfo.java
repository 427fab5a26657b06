// Stands in for a Google Mobile Ads client parcel (a mediation-request parcel), which app.ads.client's copied
// ParcelCreator(4) builds from the fields it reads. Only its constructor.
package app.ads.client;

public final class MediationInfo {
    public final String string1;
    public final int int2;
    public final AdRequestParcel adRequest3;
    public final int int4;

    public MediationInfo(String string1, int int2, AdRequestParcel adRequest3, int int4) {
        this.string1 = string1;
        this.int2 = int2;
        this.adRequest3 = adRequest3;
        this.int4 = int4;
    }
}
