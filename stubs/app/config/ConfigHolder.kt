// Stands in for the User Messaging Platform's consent form configuration (SDK internals, not
// served): where the form comes from.
package app.config

class ConfigHolder(@JvmField val source: Any?)
