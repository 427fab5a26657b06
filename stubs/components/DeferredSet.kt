// Stands in for Firebase components' LazySet (package-private there): the providers of a set
// component, kept in [pending] until the set's [values] are collected (kind 15).
package components

import com.google.firebase.inject.Provider

class DeferredSet {
    @JvmField var values: MutableSet<Any?>? = null
    @JvmField val pending: MutableSet<Provider<*>> = LinkedHashSet()
}
