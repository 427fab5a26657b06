// Stands in for Compose runtime's SnapshotIdSet (internal to its module, so code outside it cannot
// name the type): wraps one and reads, through reflection, the private fields that g0.k_2 (a copy of
// its iterator's sequence) reads: K = belowBound, I = lowerSet, J = lowerBound, H = upperSet.
package g0

class l(@JvmField val real: Any) {
    val K: IntArray? get() = belowBound.get(real) as IntArray?
    val I: Long get() = lowerSet.getLong(real)
    val J: Int get() = lowerBound.getInt(real)
    val H: Long get() = upperSet.getLong(real)

    private companion object {
        val type: Class<*> = Class.forName("androidx.compose.runtime.snapshots.SnapshotIdSet")
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val belowBound = field("belowBound")
        val lowerSet = field("lowerSet")
        val lowerBound = field("lowerBound")
        val upperSet = field("upperSet")
    }
}
