// Stands in for the analytics SDK's runtime (Firebase Analytics is not served): its logger and
// utilities, and the checks that they have been set up.
package app.dialer.export

class MeasurementRuntime {
    @JvmField val logger = EventLogger()
    @JvmField val utils = MeasurementUtils()

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
