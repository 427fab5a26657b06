// Stands in for the User Messaging Platform's consent status registry (SDK internals, not served).
package components

class StatusRegistry
