// Stands in for Play services' LifecycleCallback as the copied lifecycle fragment
// (TaskCompletion.addCallback/onRestore/saveState) drives it: asked for its state on save, and
// given it back once restored.
package app.task

import android.os.Bundle

abstract class TaggedCallback {
    open fun restoreState(state: Bundle?) {}
    open fun saveState(state: Bundle) {}
}
