/*
 * Reacts to the unlock dialog that KeypadPreviewClickListener opens for a keypad needing unlock.
 * The ad container starts an ad load, and the try container saves the keypad as a try. The ad
 * callbacks either save it or report a missing ad. Each save writes the activity's keypadType and
 * imagePath to the TaggedHolder singleton; a try stamps the current time, while a reward stamps 0.
 */
package app.preview

import ads.AdProvider
import android.util.Log
import app.callspeaker.AdEventListener
import app.magazine.AdCallback
import app.tags.TaggedHolder
import com.google.android.gms.internal.ads.R9_2
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.dialer.KeypadPreviewActivity

class AdUnlockListener(val activity: KeypadPreviewActivity) : AdEventListener, AdProvider {

    override fun onResult(viewId: Int) {
        if (viewId == R.id.containerAd) {
            val defaultKeypadType = KeypadPreviewActivity.defaultKeypadType
            Log.d("ThemeCreatorActivity", "adsUnlock: ")
            // showPleaseWait is called only while the dialog is on screen; a null or dismissed
            // controller is skipped.
            activity.keypadController?.takeIf { it.isShowing }?.showPleaseWait()
            activity.adManager!!.loadAd(4, 60_000, AdCallback(3, activity))
        } else if (viewId == R.id.containerTry) {
            activity.keypadController?.dismiss()
            TaggedHolder.getInstance().apply {
                setKeypadType(activity.keypadType)
                setKeypadPath(activity.imagePath)
                setKeypadTryAt(System.currentTimeMillis())
            }
            activity.showAppliedDialog()
        }
    }

    override fun onRewardEarned(reward: R9_2) {
        Log.d("ThemeCreatorActivity", "onRewardEarned: ")
        TaggedHolder.getInstance().apply {
            setKeypadTryAt(0)
            setKeypadType(activity.keypadType)
            setKeypadPath(activity.imagePath)
        }
        // Setting this makes onFinish skip the applied dialog once the ad closes.
        activity.isDefaultStyle = true
    }

    override fun onFinish() {
        Log.d("ThemeCreatorActivity", "onAdClose: ")
        if (!activity.isDefaultStyle) {
            activity.showAppliedDialog()
        }
    }

    override fun onRewardNotReady() {
        Log.d("ThemeCreatorActivity", "onRewardNotReady: ")
        if (!activity.isFinishing && activity.keypadController?.isShowing == true) {
            activity.keypadController?.showAdNotFound()
        }
    }
}
