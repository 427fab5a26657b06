// Stands in for firebase-components' CycleDetector.Dep (private in the served library): an interface
// and whether it is provided as a set.
package components

data class Key(val anInterface: Any, val set: Boolean)
