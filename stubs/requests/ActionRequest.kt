// Stands in for the Mobile Ads SDK's URL ping request (SDK internals, not served): no ad is shown
// here, so nothing is pinged.
package requests

import android.content.Context

class ActionRequest(
    @JvmField val context: Context,
    @JvmField val userAgent: String,
    @JvmField val url: String?,
    @JvmField val headers: Any?
) {
    @JvmField var started = false

    fun start() {
        started = true
    }
}
