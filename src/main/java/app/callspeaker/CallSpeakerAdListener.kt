/*
 * Handles the rewarded-ad flow and the unlock dialog of the call speaker screen, and drives the
 * activity's speaker toggle. A dialog click requests an ad, starts a free try or turns the speaker
 * off. Ad callbacks then enable the speaker and clear the try time on a reward, uncheck the toggle
 * when no reward is ready, or show a message when the ad finishes.
 */
package app.callspeaker

import android.util.Log
import ads.AdProvider
import app.base2.DialogBuilder
import app.magazine.AdCallback as ActionCallback
import app.tags.TaggedHolder
import com.google.android.gms.internal.ads.R9_2
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.calller.CallSpeakerActivity

class CallSpeakerAdListener(
    val activity: CallSpeakerActivity
): AdProvider, AdEventListener {

    override fun onResult(viewId: Int) {
        if(viewId == R.id.containerAd) {
            Log.d(
                "ThemeCreatorActivity",
                "adsUnlock: "
            )
            // Only an open dialog is switched to its wait state; the ad load goes ahead either
            // way.
            if (activity.unusedHelper != null && activity.unusedHelper!!.isShowing) {
                activity.unusedHelper!!.showPleaseWait()
            }
            activity.adManager!!.loadAd(4, 60000, ActionCallback(2, activity) )
        }
        else if (viewId == R.id.containerTry){
            activity.unusedHelper?.dismiss()
            // Stores the start time of the free try, which the reward path later resets to 0.
            TaggedHolder.getInstance()!!.setSpeakerTryAt(System.currentTimeMillis())
            activity.setSpeakerEnabled(true)
        }
        else {
            // Any other view id counts as declining, so the toggle is unchecked and the speaker is
            // disabled.
            activity.binding.toggle.setChecked(false)
            activity.setSpeakerEnabled(false)
        }
    }

    override fun onRewardEarned(reward: R9_2?) {
        Log.d(
            "ThemeCreatorActivity",
            "onRewardEarned: "
        )
        activity.binding.toggle.setChecked(true)
        TaggedHolder.getInstance()!!.setSpeakerTryAt(0L)
        activity.setSpeakerEnabled(true)
    }

    override fun onFinish() {
        Log.d(
            "ThemeCreatorActivity",
            "onAdClose: "
        )
        val builder = DialogBuilder(activity)
        builder.setMessage(R.string.msg_apply_style)
        builder.setPositiveButton(
            android.R.string.ok,
            null
        )
        val dialog = builder.create()
        dialog.show()
    }

    override fun onRewardNotReady() {
        Log.d(
            "ThemeCreatorActivity",
            "onRewardNotReady: "
        )
        activity.binding.toggle.setChecked(false)
    }

}
