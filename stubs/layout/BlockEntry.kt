// Stands in for Compose foundation's IntervalList.Interval as the tree's copy of the lazy-layout
// interval list (TaskCompletion kind 5) uses it: an interval's start index, size and content.
package layout

import items.IntervalValue

class BlockEntry(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: IntervalValue)
