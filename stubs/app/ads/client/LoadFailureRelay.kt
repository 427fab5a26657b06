// Stands in for a Google Mobile Ads SDK internal relay of a load failure (SDK internals, not served).
package app.ads.client

class LoadFailureRelay(@JvmField val listener: AdFailureRelay.Listener?)
