package dialog

import ads.AdListener
import android.util.Log

/**
 * Hears how a native ad that a screen loads ahead of use ends; the ad waits in the ad manager.
 */
class AdLoadCallback(@JvmField val kind: Int) : AdListener {
    override fun onAdReady() {
        Log.d("AdLoadCallback", "ad ready $kind")
    }

    override fun onAdFailed() {
        Log.d("AdLoadCallback", "ad failed $kind")
    }
}
