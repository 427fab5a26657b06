// Stands in for a lambda of runtime-saveable's SaveableStateHolder, for the tree's copy
// app.state.registry: kind 14 asks the parent registry (the holder's keyValidator) whether a value
// can be saved; without a parent every value can.
package saving

import app.state.registry.SavedStateRegistry

class SaveFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (target as SavedStateRegistry).keyValidator?.isSavable(value) ?: true
    }
}
