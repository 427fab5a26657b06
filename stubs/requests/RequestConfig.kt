// Stands in for the Mobile Ads SDK's request configuration (SDK internals, not served).
package requests

class RequestConfig
