// Stands in for Compose foundation's LazyLayoutIntervalContent.Interval: the key factory of an
// interval's items (null: the item's index stands for its key).
package items

open class IntervalValue(@JvmField val key: ((Int) -> Any)?)
