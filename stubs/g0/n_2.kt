// Hands on Compose runtime's snapshot globals that g0.g_2's observer handle (kind 0) reads: the
// global snapshot lock (b) and the list of apply observers (g), both private in
// androidx.compose.runtime.snapshots.SnapshotKt, through reflection.
package g0

object n_2 {
    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val lockField = snapshotKt.getDeclaredField("lock").apply { isAccessible = true }
    private val observersField = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }

    @JvmStatic
    val b: Any
        get() = lockField.get(null)!!

    @JvmStatic
    var g: Any?
        get() = observersField.get(null)
        set(value) = observersField.set(null, value)
}
