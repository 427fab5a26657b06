// Stands in for the Mobile Ads SDK's request manager (SDK internals, not served).
package requests

class RequestManager {
    companion object {
        @JvmField val DEFAULT_CONFIG = RequestConfig()
    }
}
