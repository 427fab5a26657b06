/*
 * A one-argument function chosen by kind: WRAP builds a SavedStateRegistry from a map of saved
 * lists, and IDENTITY returns its argument unchanged.
 */
package app.state.registry

import kotlin.jvm.internal.Lambda

class MapWrapFunction(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(first: Any?): Any? {
        return when (kind) {
            0 -> SavedStateRegistry(first as Map<String, List<Any?>?>)
            else -> first
        }
    }

    companion object {
        @JvmField
        val WRAP = MapWrapFunction(1, 0)

        @JvmField
        val IDENTITY = MapWrapFunction(1, 1)
    }
}
