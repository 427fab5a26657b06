/*
 * Sends the result of an ad load to the screen that asked for it. The kind number picks both the
 * handler and the type that the onAdReady property is cast to: 0 is a MagazingFragment, 1 a
 * BaseActivity, 2 a CallSpeakerActivity, 3 a KeypadPreviewActivity, 4 a PolicyActivity, and any
 * other value a WelcomeActivity. Every handler casts without checking, so the caller must pair
 * each kind with an object of the matching type, or the first callback throws ClassCastException.
 * Only the welcome handlers move their work onto the UI thread; the others change views on
 * whatever thread the callback arrives on.
 */
package app.magazine

import ads.AdListener
import android.support.v4.media.session.a_2
import android.util.Log
import android.view.View
import android.widget.Toast
import app.base2.BaseActivity
import app.callspeaker.CallSpeakerAdListener
import app.delegate.MultiTypeDelegate
import app.preview.AdUnlockListener
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.policy.PolicyActivity
import com.rendanex.ui.splash.WelcomeActivity
import welcome.WelcomeRunnable

class AdCallback(
    val kind: Int,
    val onAdReady: Any
) : AdListener, app.ads.AdLoader {

    /** Kind 10 (RGB keypad list): the screen closes once the interstitial shown on back is over. */
    override fun onFinish() {
        when (kind) {
            10 -> (onAdReady as android.app.Activity).finish()
        }
    }

    private fun onWelcomeAdReady() {
        Log.d("WelcomeActivity", "waitingAd onAdReady")
        (onAdReady as WelcomeActivity).runOnUiThread(
            WelcomeRunnable(onAdReady, 0)
        )
    }

    private fun onWelcomeAdFailed() {
        Log.d("WelcomeActivity", "waitingAd onAdFailed")
        (onAdReady as WelcomeActivity).runOnUiThread(
            WelcomeRunnable(onAdReady, 1)
        )
    }

    private fun onPolicyAdReady() {
        val policyActivity = onAdReady as PolicyActivity
        // A finishing activity is left alone, so no views of a closing screen are touched.
        if (policyActivity.isFinishing) return

        Log.d("WelcomeActivity", "cancelTimeOut: ")
        // Cancelling the pending timeout stops it from firing after the ad has already answered,
        // and clearing the field turns any later cancel into a no-op.
        policyActivity.adTimeoutTask?.let {
            policyActivity.handler?.removeCallbacks(it)
        }
        policyActivity.adTimeoutTask = null

        policyActivity.binding.contLoading.visibility = View.GONE
        // Throws if adManager is null; the banner is filled only after the loader is hidden.
        policyActivity.adManager!!.fillNativeBanner(policyActivity.binding.nativeBanner)
    }

    private fun onPolicyAdFailed() {
        val policyActivity = onAdReady as PolicyActivity
        if (policyActivity.isFinishing) return

        Log.d("WelcomeActivity", "cancelTimeOut: ")
        policyActivity.adTimeoutTask?.let { timeout ->
            policyActivity.handler?.removeCallbacks(timeout)
        }
        // The failure path cancels the timeout in the same way but only hides the loader, leaving
        // the native banner unfilled.
        policyActivity.adTimeoutTask = null

        policyActivity.binding.contLoading.visibility = View.GONE
    }


    private fun onKeepUnlockAdReady() {
        Log.d("BaseActivity", "onAdReady: ")
        val activity = onAdReady as BaseActivity<*>
        Log.d("BaseActivity", "showReward: ")
        // Kind 1 has no dialog to close, so the reward is shown at once with MultiTypeDelegate(12,
        // activity) as its listener.
        activity.adManager!!.showReward(
            activity,
            MultiTypeDelegate(12, activity)
        )
    }

    private fun onDialerVideoAdReady() {
        Log.d("ThemeCreatorActivity", "onAdReady: ")
        val activity = onAdReady as KeypadPreviewActivity
        val dialog = activity.keypadController

        // The keypad dialog is closed before the reward shows; a null or hidden dialog is skipped.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

        activity.adManager!!.showReward(activity, AdUnlockListener(activity))
    }

    private fun onDialerVideoAdFailed() {
        Log.d("ThemeCreatorActivity", "onAdFailed: ")
        val activity = onAdReady as KeypadPreviewActivity
        val dialog = activity.keypadController

        // On failure the dialog stays open and switches to its not-found state instead of closing.
        if (dialog != null && dialog.isShowing) {
            dialog.showAdNotFound()
        }
    }

    private fun onVideoCallAdReady() {
        Log.d("ThemeCreatorActivity", "onAdReady: ")
        val activity = onAdReady as CallSpeakerActivity
        val dialog = activity.unusedHelper

        // The same close-then-show-reward order as kind 3, using unusedHelper as the dialog.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

        activity.adManager!!.showReward(
            activity,
            CallSpeakerAdListener(activity)
        )
    }

    private fun onVideoCallAdFailed() {
        Log.d("ThemeCreatorActivity", "onAdFailed: ")
        val activity = onAdReady as CallSpeakerActivity
        val dialog = activity.unusedHelper

        if (dialog != null && dialog.isShowing) {
            dialog.showAdNotFound()
        }
    }

    private fun onMagazineAdReady() {
        val fragment = onAdReady as MagazingFragment
        // Does nothing unless the fragment is added.
        if (!fragment.isAdded) return

        val magazineDialog = fragment.binding
        // The binding is null once the view is gone, and then nothing is filled or timestamped.
        magazineDialog?.let {
            val banner = it.adNative
            banner.setAdEnabled(true)
            // The load time is stamped only when a banner is actually filled; a!! throws if a_2.a
            // is null.
            fragment.lastAdLoadTime = System.currentTimeMillis()
            a_2.a!!.fillNativeBanner(banner)
        }
    }

    private fun onMagazineAdFailed() {
        (onAdReady as MagazingFragment).lastAdLoadTime = 0L
    }

    private fun onRewardCallAdFailed() {
        val activity = onAdReady as BaseActivity<*>
        // Kind 1 is the only kind that tells the user about a failure, with a short toast.
        Toast.makeText(activity, R.string.msg_unlock_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onAdReady() {
        // The else branch also catches negative kinds and anything above 4, including 10.
        when (kind) {
            0 -> onMagazineAdReady()
            1 -> onKeepUnlockAdReady()
            2 -> onVideoCallAdReady()
            3 -> onDialerVideoAdReady()
            4 -> onPolicyAdReady()
            else -> {
                onWelcomeAdReady()
            }
        }
    }

    override fun onAdFailed() {
        when (kind) {
            0 -> onMagazineAdFailed()
            1 -> onRewardCallAdFailed()
            2 -> onVideoCallAdFailed()
            3 -> onDialerVideoAdFailed()
            4 -> onPolicyAdFailed()
            else -> {
                onWelcomeAdFailed()
            }
        }
    }
}
