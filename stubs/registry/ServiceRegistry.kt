// Stands in for the Mobile Ads SDK's service registry (SDK internals, not served).
package registry

import requests.RequestManager

class ServiceRegistry {
    @JvmField val requestManager = RequestManager()

    companion object {
        @JvmField val instance = ServiceRegistry()
    }
}
