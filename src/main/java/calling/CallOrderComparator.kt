package calling

import android.telecom.Call

/**
 * Orders the calls of CallState.calls; kind 0 puts them in the order Telecom created them, so the
 * first call comes first.
 */
class CallOrderComparator(val kind: Int) : Comparator<Call> {
    /**
     * Calls created at the same time compare equal, so a stable sort keeps their existing order.
     */
    override fun compare(a: Call, b: Call): Int =
        a.details.creationTimeMillis.compareTo(b.details.creationTimeMillis)
}
