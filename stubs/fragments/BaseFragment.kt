// Stands in for the shrunk fragment-state holder that app.dispatch.TaskRunnable kind 13 restores:
// saved state handed on to the child state store once, then dropped.
package fragments

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryController

class BaseFragment(@JvmField val childManager: ChildManager) {
    class ChildManager(@JvmField val stateStore: StateStore)

    class StateStore(private val controller: SavedStateRegistryController) {
        fun restoreState(state: Bundle?) = controller.performRestore(state)
    }

    @JvmField var savedState: Bundle? = null
}
