/*
 * Runs one of two jobs on a BaseActivity when posted as a Runnable, chosen by kind. Kind 0 links
 * the activity to its ad manager and may show an open ad on resume. Every other kind refreshes the
 * activity's ad banners and logs once for each BaseFragment in its fragment manager. Each branch
 * does nothing once the activity is finishing.
 */
package app.base2

import android.os.Handler
import android.util.Log

class ActivityTask(val activity: BaseActivity<*>, val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0-> {
                if (activity.isFinishing) return
                val adManager = activity.adManager
                // Without an ad manager there is nothing to attach to, so the whole resume step is
                // skipped.
                if (adManager == null) return
                Log.d("BaseAdProvider", "onResume")

                adManager.currentActivity = activity
                Log.d("BaseAdProvider", "onResume atv>>$activity is OpenAdActivity true")
                // The handler is created once on the activity's main looper and reused by later
                // runs.
                if (adManager.handler == null) {
                    adManager.handler = Handler(activity.mainLooper)
                }
                val diff = adManager.lastLoadTime
                val config = adManager.config
                Log.d(
                    "BaseAdProvider",
                    "onResume: $diff/${config.openAdDiffTime}"
                )
                if (activity.isAdAllowed()) {
                    val lastLoadTime = adManager.lastLoadTime
                    // A last load time of 0 means no load is pending, so nothing is shown until a
                    // load stamps a new time.
                    if (lastLoadTime > 0) {
                        val interval = config.openAdDiffTime.toInt()
                        // The open ad is due once the configured interval has passed since the last load.
                        val expired = System.currentTimeMillis() - lastLoadTime > interval.toLong()
                        // The time is reset before the show check, so one resume uses up a stamped
                        // load whether or not the ad is shown.
                        adManager.lastLoadTime = 0

                        val openAdController = adManager.openController

                        Log.d(
                            "BaseAdProvider",
                            "onResume" +
                                    "${openAdController.isReadyToShow}/" +
                                    "$expired/" +
                                    "true/${!adManager.applicationFailed}"
                        )
                        // All three conditions must hold. With an interval of 30000 ms, a load 40
                        // s ago, a ready controller and no failure, the ad shows; with a load 10 s
                        // ago it does not.
                        if (openAdController.isReadyToShow && expired && !adManager.applicationFailed) {
                            openAdController.showAd(activity)
                        }
                    }
                }
            }
            // Does the same work as the else branch.
            1->{
                if (activity.isFinishing) return
                val originalMode: Int = BaseActivity.sugarCurrentMode
                activity.refreshAdBanners()
                Log.d("BaseActivity", "onPremiumUpdated")
                activity.supportFragmentManager
                    .fragments
                    .forEach {
                        if (it is BaseFragment<*, *>) {
                            it.javaClass
                            Log.d("BaseFragment", "onPremiumUpdated")
                        }
                    }
            }
            else->{
                if (activity.isFinishing) return
                val originalMode: Int = BaseActivity.sugarCurrentMode
                activity.refreshAdBanners()
                Log.d("BaseActivity", "onPremiumUpdated")
                activity.supportFragmentManager
                    .fragments
                    .forEach {
                        if (it is BaseFragment<*, *>) {
                            it.javaClass
                            Log.d("BaseFragment", "onPremiumUpdated")
                        }
                    }
            }
        }

    }
}
