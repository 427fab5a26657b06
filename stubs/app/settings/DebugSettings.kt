// Stands in for the User Messaging Platform's ConsentDebugSettings (SDK internals, not served).
package app.settings

class DebugSettings(@JvmField val enabled: Boolean)
