// Stands in for the User Messaging Platform's wrapped dependency (SDK internals, not served): the
// holder it was made from.
package app.dialer

class WrappedInstance(@JvmField val original: InstanceHolder)
