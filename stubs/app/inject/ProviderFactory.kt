// Stands in for the consent SDK's form-loader providers (UMP is not served): kind 2 gives a new
// pending form-load result, the other kinds nothing.
package app.inject

import app.dialer.Result
import app.dialer.Supplier

class ProviderFactory(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?,
    @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val kind: Int
) : Supplier<Any?> {
    override fun get(): Any? = if (kind == 2) Result() else null
}
