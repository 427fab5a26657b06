// Stands in for the Google Mobile Ads SDK's internal creator configuration (renamed Ca) that the
// copied offline-utils and signal-generator loaders in app.ads.client pass on; they only hand it
// through.
package com.google.android.gms.internal.ads;

public final class Ca {
}
