package adstate

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Load state of an ad slot filled by a native ad: the loaded ad, whether a load is running, when
 * the ad arrived, and the slot's view state (0 empty, 1 loading, 2 loaded).
 */
class RewardedAdState {
    var rewardedStatus: NativeAd? = null
    var isLoadingRewarded = false
    var loadedTime = 0L
    val viewModel = ViewState()

    class ViewState {
        var state = 0
            // Readable anywhere, written only through setState; values outside 0, 1 and 2 are not
            // checked.
            private set

        fun setState(state: Int) {
            this.state = state
        }
    }
}
