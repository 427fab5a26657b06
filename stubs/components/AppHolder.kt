// Stands in for the User Messaging Platform's application holder (SDK internals, not served).
package components

class AppHolder(@JvmField val value: Any?)
