// Stands in for the Mobile Ads SDK's internal load task (kind 22, the SDK is not served): run on
// the background executor, it loads nothing and reports no fill to the callback.
package app.sort

import android.content.Context
import app.adrequest.AdRequestData
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError

class AdExecutorTask(
    private val context: Context,
    private val request: AdRequestData,
    private val callback: AdLoadCallback<*>,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        callback.onAdFailedToLoad(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
    }
}
