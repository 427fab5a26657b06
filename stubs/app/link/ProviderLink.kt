// Stands in for a shrunk provider link of the consent SDK's form loader (UMP is not served): hands
// on to the second provider.
package app.link

import app.dialer.Supplier

class ProviderLink(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Supplier<Any?> {
    override fun get(): Any? = (second as Supplier<*>).get()
}
