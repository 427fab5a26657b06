// Stands in for the registration entry of runtime-saveable's SaveableStateRegistry implementation,
// for the tree's copy app.state.registry.StateRegistry: unregister drops the provider again.
package support

import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.state.registry.StateRegistry

class RegistrationHandle(
    private val registry: StateRegistry,
    private val key: String,
    private val valueProvider: () -> Any?
) : SaveableStateRegistry.Entry {
    override fun unregister() {
        val providers = registry.valueProviders.remove(key) ?: return
        providers.remove(valueProvider)
        if (providers.isNotEmpty()) registry.valueProviders[key] = providers
    }
}
