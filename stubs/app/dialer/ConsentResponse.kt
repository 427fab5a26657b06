// Stands in for the User Messaging Platform's consent server response (SDK internals, not served).
package app.dialer

class ConsentResponse(@JvmField val body: String)
