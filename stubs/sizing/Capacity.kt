// Stands in for Guava's ImmutableCollection.Builder.expandedCapacity (package-private there): the
// array size to grow to, at least half again as big and at least [needed].
package sizing

object Capacity {
    @JvmStatic
    fun expand(oldCapacity: Int, needed: Int): Int {
        // A negative needed is not rejected here, unlike Guava, which throws.
        var capacity = oldCapacity + (oldCapacity shr 1) + 1
        if (capacity < needed) capacity = Integer.highestOneBit(needed - 1) shl 1
        return if (capacity < 0) Int.MAX_VALUE else capacity
    }
}
