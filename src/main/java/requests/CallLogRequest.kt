package requests

import app.function.types.Callback
import app.task.TaskCompletion
import entries.ContactEntry

/** Loads the recent calls (at most [limit], names from [contacts]) off the main thread and hands them to [callback]. */
class CallLogRequest(
    @JvmField val loader: TaskCompletion,
    @JvmField val callback: Callback,
    @JvmField val limit: Int,
    @JvmField val contacts: ArrayList<ContactEntry>,
) : Runnable {
    /**
     * Runs on whatever thread executes it, and callback.apply2 is called on that same thread.
     */
    override fun run() {
        loader.count = limit
        callback.apply2(loader.loadCallLog(contacts, null, null))
    }
}
