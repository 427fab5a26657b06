// Stands in for Compose foundation's LazyLayoutIntervalContent as the tree's copy of its key
// index map reads it: the interval list (a TaskCompletion of kind 5, which the reader casts to).
package lazy

class IntervalContent(@JvmField val intervals: Any?)
