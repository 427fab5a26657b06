package com.bumptech.glide

import android.app.Activity
import app.ads.AdLoader
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity
import loader.KeypadListLoader

/**
 * One callback for several screens; kind picks the branch and target must be of the type that
 * branch casts to. Kinds 6 (image keypad list) and 13 (poster list): the screen closes once the
 * interstitial shown on back is over. Kind 10 (RGB keypad list): after the keypad.json download
 * ended, well or not, the list is loaded from the cache.
 */
class h_2(@JvmField val kind: Int, @JvmField val target: Any?) : AdLoader {
    override fun onFinish() {
        when (kind) {
            // The target must be an Activity. Other kinds ignore the callback.
            6, 13 -> (target as Activity).finish()
            10 -> {
                val activity = target as RgbKeypadActivity
                // A closing screen does not load the list. The download's outcome is not checked,
                // so the cache is read either way.
                if (!activity.isFinishing) activity.runTaskOnce("keypad_list", KeypadListLoader(activity))
            }
        }
    }
}
