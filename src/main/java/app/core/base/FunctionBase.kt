/*
 * Abstract base for function references typed as Function4 over Any?, built on
 * FunctionReferenceImpl with fixed constructor arguments.
 */
package app.core.base

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionBase protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), Function4<Any?, Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField
        public final val DEFAULT_FLAGS: Int = 0
    }
}
