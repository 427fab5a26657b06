// Stands in for the WebView support library's feature interface of its newer releases; the served
// webkit 1.4.0 calls it ConditionallySupportedFeature.
package I2

typealias FeatureFlag = androidx.webkit.internal.ConditionallySupportedFeature
