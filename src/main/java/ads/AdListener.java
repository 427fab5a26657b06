package ads;

/**
 * Hears how an ad request of the ad manager ({@link app.ads.AdProvider#loadAd}) ends.
 */
public interface AdListener {
    void onAdReady();

    /**
     * Does nothing by default, so only listeners that override it react.
     */
    default void onAdFailed() {
    }

    /** The request's time limit passed before the ad answered, which counts as a failure. */
    default void onAdExpired() {
        onAdFailed();
    }
}
