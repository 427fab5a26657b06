// Stands in for the analytics SDK's event forwarder (Firebase Analytics is not served): the host
// whose logger warns, and the scheduler events are posted to.
package app.dialer.export

import android.os.Handler
import android.os.Looper

class EventForwarder(@JvmField val host: AnalyticsHost?) {
    private val handler = Handler(Looper.getMainLooper())

    fun scheduler(): Handler = handler
}
