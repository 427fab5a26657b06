// Stands in for the Mobile Ads SDK's internal overlay event handler (the SDK is not served): it
// keeps the overlay session and the events it was told to send.
package app.adoverlay

class OverlayEventHandler {
    @JvmField var sessionId: String? = null
    @JvmField var callback: Any? = null
    @JvmField var isOpen = false
    @JvmField val sent = ArrayList<Pair<String, Map<String, String>>>()

    fun dispatchEvent(name: String, params: Map<String, String>) {
        sent.add(name to params)
    }
}
