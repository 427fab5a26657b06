// Stands in for the Mobile Ads SDK's client logger.
package adutil

import android.util.Log

object AdsLog {
    @JvmStatic
    fun info(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun error(message: String, error: Throwable?) {
        Log.e("Ads", message, error)
    }
}
