// Stands in for the analytics SDK's host of its logger (Firebase Analytics is not served).
package app.dialer.export

class AnalyticsHost {
    @JvmField val logs = EventLogger()

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) = MeasurementRuntime.checkInitialized(component)
    }
}
