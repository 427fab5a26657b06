// Stands in for the renamed internal pointer event of the served Compose UI internals.
package pointer

import collection.LongArrayMap

class PointerEventResult(@JvmField val changes: LongArrayMap, @JvmField val flags: Int, @JvmField val source: Any?)
