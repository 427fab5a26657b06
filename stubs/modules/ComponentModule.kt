// Stands in for the User Messaging Platform's component module (SDK internals, not served).
package modules

import components.StatusRegistry

class ComponentModule {
    private val registry = StatusRegistry()

    fun statusRegistry(): StatusRegistry = registry
}
