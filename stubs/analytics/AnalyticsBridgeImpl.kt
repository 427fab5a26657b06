// Stands in for Firebase Analytics' AnalyticsConnectorImpl (not served): records nothing.
package analytics

import android.os.Bundle

class AnalyticsBridgeImpl : AnalyticsBridge {
    /**
     * The real connector passes allowed events on to measurement.
     */
    override fun logEvent(origin: String, name: String, params: Bundle) {}
}
