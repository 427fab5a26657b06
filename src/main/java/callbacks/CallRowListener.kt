package callbacks

import calllog.CallLogEntry

/** Hears a tap on a call row of a call list (ActionClickListener kind 2). */
interface CallRowListener {
    /**
     * Called with the row's call entry.
     */
    fun onCallClicked(call: CallLogEntry)
}
