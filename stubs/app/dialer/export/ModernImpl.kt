// Stands in for the analytics SDK's API 28+ helper (Firebase Analytics is not served).
package app.dialer.export

class ModernImpl(@JvmField val kind: Int)
