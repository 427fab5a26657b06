// Stands in for a Google Mobile Ads SDK internal overlay task (SDK internals, not served).
package app.ads.overlay

interface OverlayTask {
    fun execute()
}
