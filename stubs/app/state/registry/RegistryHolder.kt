// Stands in for runtime-saveable's internal holder behind rememberSaveable, for the tree's copy
// app.state.registry (RegistryUpdateAction updates it): it registers the current value, saved
// through its saver, under its key.
package app.state.registry

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class RegistryHolder(
    @JvmField var provider: Saver<Any?, out Any>,
    @JvmField var registry: KeyValidator?,
    @JvmField var key: String,
    @JvmField var value: Any?,
    @JvmField var inputs: Array<Any?>
) : SaverScope {
    @JvmField
    var registration: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean = registry?.isSavable(value) ?: true

    fun register() {
        val current = registry ?: return
        registration = current.registerProvider(key) { value?.let { with(provider) { save(it) } } }
    }
}
