/*
 * Passes the recent-call list through fragment.groupCalls and hands the grouped result to the
 * wrapped callback; both kinds do the same, and it returns Unit.
 */
package app.click.handlers

import org.priroto.phone.fragments.RecentsFragment
import app.defaults.Callback

class RecentsListForwarder(val callback: Callback, val fragment: RecentsFragment, val kind: Int) : Callback {

    override fun invoke(value: Any?): Any? {
        val recents = value as List<*>
        when (kind) {
            0 -> {
                callback.invoke(fragment.groupCalls(recents))
            }
            else -> {
                callback.invoke(fragment.groupCalls(recents))
            }
        }
        return Unit
    }
}
