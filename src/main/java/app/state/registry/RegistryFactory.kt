/*
 * A zero-argument factory chosen by kind: CREATE returns a new SavedStateRegistry over an empty
 * LinkedHashMap on each call, and NONE always returns null.
 */
package app.state.registry

import java.util.LinkedHashMap

import kotlin.jvm.internal.Lambda

class RegistryFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> SavedStateRegistry(LinkedHashMap<Any?, Any?>())
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATE = RegistryFactory(0, 0)

        @JvmField
        val NONE = RegistryFactory(0, 1)
    }
}
