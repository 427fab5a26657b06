// Stands in for the User Messaging Platform's description of a consent form (SDK internals, not
// served): where the form is loaded from.
package app.dialer

class FormInfo(@JvmField val url: String?)
