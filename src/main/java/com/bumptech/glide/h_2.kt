package com.bumptech.glide

import android.app.Activity
import app.ads.AdLoader

/**
 * One callback for several screens; kind picks the branch and target must be of the type that
 * branch casts to. Kinds 6 (image keypad list) and 13 (poster list): the screen closes once the
 * interstitial shown on back is over.
 */
class h_2(@JvmField val kind: Int, @JvmField val target: Any?) : AdLoader {
    override fun onFinish() {
        when (kind) {
            6, 13 -> (target as Activity).finish()
        }
    }
}
