/*
 * A zero-argument function that always returns null, exposed as one shared INSTANCE.
 */
package app.backpress

import kotlin.jvm.internal.Lambda

class NullProviderLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullProviderLambda(0)
    }
}
