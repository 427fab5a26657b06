// Stands in for datatransport's dependency instance holder (its dagger internals are not public):
// the value it was made with.
package holders

class ContextHolder(@JvmField val value: Any?)
