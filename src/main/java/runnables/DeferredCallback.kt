// Stands in (beside TaskCompletion, whose builder or fragment role it serves) for the Play services runnable that hands a lifecycle callback added after the
// restore its saved state (the sub-bundle under its tag), kind 1.
package runnables

import android.os.Bundle
import app.task.TaggedCallback
import app.task.TaskCompletion

class DeferredCallback(
    @JvmField val owner: TaskCompletion,
    @JvmField val callback: TaggedCallback,
    @JvmField val tag: String,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // If extra is null or has no bundle under tag, restoreState gets null. If extra is not a
        // Bundle, the cast throws ClassCastException.
        callback.restoreState((owner.extra as Bundle?)?.getBundle(tag))
    }
}
