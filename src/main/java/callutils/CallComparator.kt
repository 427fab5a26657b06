package callutils

import models.RecentCall

/** Orders items by what [kind] names; kind 3: recent calls, oldest first. */
class CallComparator(@JvmField val kind: Int) : Comparator<Any?> {
    /**
     * kind is not read. Both items must be RecentCall, or the cast throws.
     */
    override fun compare(a: Any?, b: Any?): Int = (a as RecentCall).date.compareTo((b as RecentCall).date)
}
