// Hands on, through reflection, to Compose runtime's StateMapMutableIterator (private to
// SnapshotStateMap.kt in runtime 1.7.7): the iterator over a SnapshotStateMap's entries whose
// current entry app.callback.SnapshotEntry wraps. map.currentState().modCount is the map's
// modification count (internal there); expectedModCount the count the iterator last saw.
package app.callback

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateRecord

private val iteratorClass = Class.forName("androidx.compose.runtime.snapshots.StateMapMutableIterator")
private val getMap = iteratorClass.getDeclaredMethod("getMap").apply { isAccessible = true }
private val getCurrent = iteratorClass.getDeclaredMethod("getCurrent").apply { isAccessible = true }
private val getModification = iteratorClass.getDeclaredMethod("getModification").apply { isAccessible = true }
private val getReadable = SnapshotStateMap::class.java.getDeclaredMethod("getReadable\$runtime_release")
private val recordModification = Class.forName("androidx.compose.runtime.snapshots.SnapshotStateMap\$StateMapStateRecord")
    .getDeclaredMethod("getModification\$runtime_release")

/** Wraps an iterator of SnapshotStateMap.entries (a StateMapMutableIterator). */
class SnapshotIterator(val real: MutableIterator<*>) {
    @Suppress("UNCHECKED_CAST")
    val map: SnapshotStateMap<Any?, Any?>
        get() = getMap.invoke(real) as SnapshotStateMap<Any?, Any?>

    @Suppress("UNCHECKED_CAST")
    val entry: Map.Entry<Any?, Any?>?
        get() = getCurrent.invoke(real) as Map.Entry<Any?, Any?>?

    val expectedModCount: Int
        get() = getModification.invoke(real) as Int
}

/** The map's readable state record (a StateMapStateRecord, internal there). */
fun SnapshotStateMap<*, *>.currentState(): StateRecord = getReadable.invoke(this) as StateRecord

/** The map record's modification count. */
val StateRecord.modCount: Int
    get() = recordModification.invoke(this) as Int
