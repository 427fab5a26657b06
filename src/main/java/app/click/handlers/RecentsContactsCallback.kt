/*
 * Merges the loaded contacts into the stored recent calls with attachContacts, saves the result in
 * fragment.allRecentCalls, then posts a RecentsRunnable to the UI thread.
 */
package app.click.handlers

import java.util.ArrayList
import org.priroto.phone.fragments.RecentsFragment
import app.defaults.Callback
import calls.RecentCallsHelper

class RecentsContactsCallback(val fragment: RecentsFragment, val recents: List<*>, val kind: Int) : Callback {

    override fun invoke(value: Any?): Any? {
        val contacts = value as ArrayList<*>
        when (kind) {
            0 -> {
                fragment.allRecentCalls = RecentCallsHelper.attachContacts(recents, contacts, ArrayList<Any?>())
                // Kind 0 posts runnable kind 1 and other kinds post kind 0; a detached fragment
                // still gets the list but no runnable.
                fragment.activity?.runOnUiThread(RecentsRunnable(fragment, 1))
            }
            else -> {
                fragment.allRecentCalls = RecentCallsHelper.attachContacts(recents, contacts, ArrayList<Any?>())
                fragment.activity?.runOnUiThread(RecentsRunnable(fragment, 0))
            }
        }
        return Unit
    }
}
