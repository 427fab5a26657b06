// Stands in for Remote Config's Personalization logger (Remote Config is not served): where the
// analytics connector comes from and which choice was last logged per key.
package personalization

import analytics.AnalyticsBridge
import com.google.firebase.inject.Provider

class PersonalizationLogger(analyticsProvider: Provider<AnalyticsBridge?>) {
    class State(@JvmField val analyticsProvider: Provider<AnalyticsBridge?>) {
        @JvmField val loggedChoices: MutableMap<String, String> = HashMap()
    }

    @JvmField val state = State(analyticsProvider)
}
