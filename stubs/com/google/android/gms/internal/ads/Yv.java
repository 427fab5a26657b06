// Stands in for a Mobile Ads SDK internal banner source (renamed Yv): a_5() gives the loaded banner.
package com.google.android.gms.internal.ads;

import app.adbanner.BannerAd;

public interface Yv {
    BannerAd a_5();
}
