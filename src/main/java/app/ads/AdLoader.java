package app.ads;

/**
 * Told when an interstitial of the ad manager is over (closed, failed to show, or none was due),
 * so that the caller goes on with what the ad stood in front of.
 */
public interface AdLoader {
    /**
     * This is called even when no ad was shown, so the caller continues from here in every case.
     */
    void onFinish();
}
