// Stands in for the Mobile Ads SDK's generated (AutoValue) rewarded-ad settings value that the
// copied builder (TaskCompletion.build) makes: preload count, reward amount, ad unit id.
package ads

class RewardedAdHolder(@JvmField val count: Int, @JvmField val rewardAmount: Long, @JvmField val adUnitId: String)
