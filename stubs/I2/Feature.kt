// Stands in for the WebView support library's feature entries of its newer releases (platform and
// provider support checked apart); the served webkit 1.4.0's WebViewFeatureInternal does the work.
package I2

import androidx.webkit.internal.ConditionallySupportedFeature
import androidx.webkit.internal.WebViewFeatureInternal

class Feature(private val feature: ConditionallySupportedFeature) : ConditionallySupportedFeature by feature {
    val name: String get() = feature.publicFeatureName

    /** Supported by this release of Android or by the installed WebView (webkit 1.4.0 checks both). */
    fun supportedByPlatform(): Boolean = feature.isSupported

    /**
     * Always false in this stub, whereas the library asks the installed WebView.
     */
    fun supportedByProvider(): Boolean = false

    companion object {
        @JvmField val all: Set<FeatureFlag> = WebViewFeatureInternal.values().map { Feature(it) }.toSet()
    }
}
