// Stands in for Play services' LifecycleCallback as the copied lifecycle fragment
// (TaskCompletion.addCallback/onRestore) drives it: given its saved state once restored.
package app.task

import android.os.Bundle

abstract class TaggedCallback {
    open fun restoreState(state: Bundle?) {}
}
