// Stands in for the WebView support library's feature holder of its newer releases.
package I2

object FeatureDefaults {
    @JvmField val instance = this
}
