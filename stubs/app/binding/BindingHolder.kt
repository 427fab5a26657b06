// Stands in for a shrunk holder of the analytics service binding (Firebase Analytics is not served).
package app.binding

class BindingHolder(@JvmField val holder: Any?)
