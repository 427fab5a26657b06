// Stands in for the Mobile Ads SDK's AdMob mediation adapter class (the SDK is not served); only its
// name is used, as the key of its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
