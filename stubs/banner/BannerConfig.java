// Stands in for the ad library's configuration interface (outside code, not served): ad unit ids,
// test device and the banner look. Implemented by incall.CallStateHolder.
package banner;

public interface BannerConfig {
    app.banner.BannerConfig createBannerConfig();

    String getNativeAdUnitId();

    String getInterstitialAdUnitId();

    String getBannerAdUnitId();

    String getRewardAdUnitId();

    String getAppOpenAdUnitId();

    String getTestDeviceId();
}
