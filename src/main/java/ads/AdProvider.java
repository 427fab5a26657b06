package ads;

import com.google.android.gms.internal.ads.R9_2;

/**
 * Hears a rewarded ad shown by {@link app.ads.AdProvider#showReward}: the reward, the end of the ad,
 * or that no rewarded ad was ready.
 */
public interface AdProvider {
    void onRewardEarned(R9_2 reward);

    void onFinish();

    void onRewardNotReady();
}
