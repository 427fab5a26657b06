// Stands in for a shrunk library value stored under a lock.
package slots

class GuardedValue(@JvmField val value: Any?)
