// Stand-ins for the Mobile Ads SDK's signal collection (the SDK is not served): the webview core it
// starts, and the generator that counts start attempts, records the outcome and may retry.
package signals

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CoreWebView

class SignalGenerator {
    @JvmField val eventTarget = ArrayList<Any?>()
    @JvmField val initAttempts = AtomicInteger(0)
    @JvmField val initSucceeded = AtomicBoolean(false)
    @JvmField var retries = 0

    fun retryWebViewInit() {
        retries++
    }
}
