// Stands in for the analytics SDK's helper before API 28 (Firebase Analytics is not served).
package app.dialer.export

class LegacyImpl(@JvmField val kind: Int)
