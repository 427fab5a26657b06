// Stands in for the User Messaging Platform's scoped dependency holder (SDK internals, not served).
package app.dialer

class InstanceHolder(@JvmField val inner: Any?)
