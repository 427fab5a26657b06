// Stands in for the User Messaging Platform's service component (SDK internals, not served).
package components

class ServiceComponent
