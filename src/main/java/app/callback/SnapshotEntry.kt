/*
 * Wraps the iterator's current entry so that setValue writes through to the backing map, and
 * throws once the map's modification count differs from the iterator's expected count.
 */
package app.callback

import java.util.ConcurrentModificationException

internal class SnapshotEntry(
        val owner: SnapshotIterator
) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any? = owner.entry!!.key

    private var current: Any? = owner.entry!!.value

    override val value: Any?
        get() = current

    override fun setValue(newValue: Any?): Any? {
        if (owner.map.currentState().modCount != owner.expectedModCount)
            throw ConcurrentModificationException()
        val oldValue = current
        owner.map[key] = newValue
        current = newValue
        return oldValue
    }
}
