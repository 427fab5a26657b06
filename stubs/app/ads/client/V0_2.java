// Stands in for the Google Mobile Ads SDK's internal load request (renamed V0_2) that
// com.google.android.gms.internal.ads.ll hands to its remote ad object.
package app.ads.client;

public final class V0_2 {
}
