// Stands in for the analytics SDK's client of the measurement service (Firebase Analytics is not
// served): never connected, so callers take their "not connected" branch.
package app.dialer.export

class ServiceClient(@JvmField val runtime: Any) {
    @JvmField var service: MeasurementService? = null
    @JvmField var lastUsed = 0L

    fun markServiceUsed() {
        lastUsed = System.currentTimeMillis()
    }
}
