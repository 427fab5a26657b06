package app.ui

import calllog.CallLogEntry

/** After the selected calls were deleted: drops them from the list and clears the selection. */
class SearchCallback(
    @JvmField val search: ContactSearch,
    @JvmField val removed: ArrayList<CallLogEntry>,
    @JvmField val positions: ArrayList<Int>,
) : () -> Any? {
    /**
     * runOnUiThread runs at once on the UI thread; from any other thread the removal is posted, so
     * it may happen after this returns.
     */
    override fun invoke(): Any? {
        search.activity.runOnUiThread {
            // CallLogEntry does not override equals, so only the same entry objects held in items
            // are removed. The set makes each lookup cheap.
            search.items.removeAll(removed.toSet())
            search.selectedKeys.clear()
        }
        return Unit
    }
}
