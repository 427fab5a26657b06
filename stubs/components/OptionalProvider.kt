// Stands in for Firebase components' OptionalProvider (package-private there): a provider that is
// set once ([delegate], EMPTY until then) and then told to the handler waiting for it (kind 14).
package components

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class OptionalProvider<T>(@JvmField var handler: Deferred.DeferredHandler<T>?, @JvmField var delegate: Provider<T>) {
    companion object {
        @JvmField val EMPTY: Provider<*> = Provider { null }
    }
}
