// Stands in for the analytics SDK's session tracker (Firebase Analytics is not served; it records
// nothing).
package analytics

class SessionTracker(@JvmField val host: Any?) {
    fun ensureWorkerThread() {}

    fun ensureInitialized() {}
}
