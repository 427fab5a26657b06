package app.banner;

/**
 * The ad settings the ad manager reads: ad unit ids ("layers") per format, the least time between
 * two full-screen ads (ms), the banner look and size. AdConfigAdapter reads them from remote config.
 */
public interface AdConfig {
    String getNativeAdLayer();

    String getFullAdLayer();

    String getRewardAdLayer();

    String getOpenAdLayer();

    String getBannerAdLayer();

    /**
     * This is the minimum time in milliseconds after a full-screen ad closes before the next one;
     * isInterstitialDue compares against it.
     */
    long getAdDiffTime();

    long getOpenAdDiffTime();

    BannerConfig getBannerConfig();

    int getBannerRemoteSize();

    String getTestDeviceHash();
}
