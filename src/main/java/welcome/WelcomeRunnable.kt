package welcome

import android.util.Log
import com.rendanex.ui.splash.WelcomeActivity

/**
 * The splash's answer to the interstitial it waits for (app.magazine.AdCallback kind 5), run on the
 * main thread: kind 0 (loaded) shows the ad and routes on once it is closed, kind 1 (failed) routes
 * on at once.
 */
class WelcomeRunnable(val activity: WelcomeActivity, val kind: Int) : Runnable {
    override fun run() {
        Log.d("WelcomeActivity", "waitingAd done: $kind")
        when (kind) {
            // For kind 0, adManager must be set or this throws. Every kind other than 0 routes on
            // at once, not only 1.
            0 -> activity.adManager!!.showInterstitial(activity) { activity.allConditionReady() }
            else -> activity.allConditionReady()
        }
    }
}
