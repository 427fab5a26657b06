// Stands in for the Google Mobile Ads SDK's page content fetcher (SDK internals, not served): no
// page content is read here, so none is ever held.
package app.ads.content

import com.google.android.gms.internal.ads.P5_2

class ContentFetcher {
    @JvmField var enabled = false
    @JvmField val lock = Any()
    @JvmField var hashThread: P5_2? = null

    fun hasContent(): Boolean = false

    fun hasHash(): Boolean = false
}
