// Stands in for a shrunk Compose-side value kept in a snapshot state.
package values

class TrackedValue(@JvmField val value: Any?)
