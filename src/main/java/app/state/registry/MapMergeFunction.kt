/*
 * A two-argument function chosen by kind. MERGE builds a saveable map from a SavedStateRegistry,
 * and PASS_SECOND returns its second argument unchanged. Both ignore the first argument.
 */
package app.state.registry

import kotlin.jvm.internal.Lambda

class MapMergeFunction(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val registry = second as SavedStateRegistry
                // Starting from the restored values keeps data for keys whose entries are not
                // valid or were never registered again.
                val merged = registry.restoredValues.toMutableMap()
                for (entry in registry.registeredEntries.values) {
                    if (entry.valid) {
                        val stateRegistry = entry.valueProvider
                        val id = entry.key
                        val v = stateRegistry.performSave()
                        // An empty save result removes the key, while a non-empty one replaces it.
                        if (v.isEmpty()) {
                            merged.remove(id)
                        } else {
                            merged[id] = v
                        }
                    }
                }
                // An empty result is reported as null, not as an empty map.
                return if (merged.isEmpty()) null else merged
            }
            else -> { // 1
                return second
            }
        }
    }

    companion object {
        @JvmField
        val MERGE = MapMergeFunction(2, 0)

        @JvmField
        val PASS_SECOND = MapMergeFunction(2, 1)
    }
}
