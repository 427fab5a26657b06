package app.banner;

/**
 * A view that shows an ad (Banner, NativeBanner): it loads and shows one while enabled, and
 * releases it when destroyed.
 */
public interface AdBannerView {
    /**
     * fillNativeBanner calls this when it has no loaded ad to hand over.
     */
    void setAdEnabled(boolean enabled);

    void destroy();
}
