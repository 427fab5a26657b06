// Stands in for a shrunk holder of the analytics measurement service (Firebase Analytics is not served).
package app.holder

class Holder(@JvmField val measurement: Any?)
