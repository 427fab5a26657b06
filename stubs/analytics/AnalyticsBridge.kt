// Stands in for Firebase Analytics' AnalyticsConnector (not served): what Remote Config's
// personalization logger reports to.
package analytics

import android.os.Bundle

interface AnalyticsBridge {
    fun logEvent(origin: String, name: String, params: Bundle)
}
