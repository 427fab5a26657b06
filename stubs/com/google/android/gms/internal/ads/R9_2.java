// Stands in for the Google Mobile Ads SDK's internal reward item (renamed R9_2 in the app's code):
// the RewardItem that a rewarded ad hands to OnUserEarnedRewardListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class R9_2 implements RewardItem {
    private final String type;
    private final int amount;

    public R9_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() { return amount; }

    @Override
    public String getType() { return type; }
}
