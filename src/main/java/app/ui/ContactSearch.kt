package app.ui

import calllog.CallLogEntry
import org.priroto.phone.activities.SimpleActivity

/** Recent calls that the user can select (by call id) to act on them together. */
class ContactSearch(@JvmField val activity: SimpleActivity, @JvmField val items: ArrayList<CallLogEntry>) {
    /**
     * A set, so selecting the same call twice keeps one key.
     */
    @JvmField val selectedKeys = LinkedHashSet<Int>()

    /**
     * Returns the calls in list order, not in the order they were selected. Selected ids that are
     * no longer in items are skipped.
     */
    fun getSelectedItems(): ArrayList<CallLogEntry> = items.filterTo(ArrayList()) { it.id in selectedKeys }
}
