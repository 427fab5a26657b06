// Stands in for the User Messaging Platform's application module (SDK internals, not served):
// the context its providers read.
package app.di

class ContextModule(@JvmField val context: Any?)
