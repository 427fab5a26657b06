// Stands in for the User Messaging Platform's dependency factory interface (SDK internals, not
// served): creates an instance.
package app.dialer

interface InstanceFactory {
    fun create(): Any
}
