// Stands in for the analytics SDK's app metadata parcel (Firebase Analytics is not served).
package app.dialer.export

class AppInfo(@JvmField val packageName: String?)
