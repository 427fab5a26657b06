package handlers

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import launch.LaunchActivity

/**
 * Told when the ad manager has started (app.ads.AdProvider.initialize); kind tells the places that
 * make one apart, the launcher (kind 2) then goes on.
 */
class LaunchCallback(@JvmField val activity: LaunchActivity, @JvmField val kind: Int) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: Any?) {
        activity.goNext()
    }
}
