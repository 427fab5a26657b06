// Stands in for the Google Mobile Ads SDK's internal ad request (renamed Ea) that the copied
// banner and app-open loaders in app.ads.client pass on; they only hand it through.
package com.google.android.gms.internal.ads;

public final class Ea {
}
