package app.click.handlers

import org.priroto.phone.fragments.RecentsFragment

/** Shows the recents that were just loaded into [fragment]; both kinds take the same path. */
class RecentsRunnable(val fragment: RecentsFragment, val kind: Int) : Runnable {
    override fun run() {
        // kind is never read, so every kind ends in finishRefresh.
        fragment.finishRefresh()
    }
}
