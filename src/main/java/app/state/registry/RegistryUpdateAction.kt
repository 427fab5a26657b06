/*
 * Copies new registration inputs (validator, key, saver, value and inputs) onto a RegistryHolder,
 * then re-registers the holder only when a registration already exists and either the validator or
 * the key changed.
 */
package app.state.registry

import androidx.compose.runtime.saveable.Saver
import kotlin.jvm.internal.Lambda

class RegistryUpdateAction(
    @JvmField val holder: RegistryHolder,
    @JvmField val mode: Saver<Any?, out Any>,
    @JvmField val source: KeyValidator,
    @JvmField val key: String,
    @JvmField val value: Any?,
    @JvmField val items: Array<Any?>
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // The validator is compared by identity, while the key is compared by string equality.
        val validatorChanged = holder.registry !== source
        if (validatorChanged) holder.registry = source

        val regIdChanged = holder.key != key
        if (regIdChanged) holder.key = key

        holder.provider = mode
        holder.value = value
        holder.inputs = items

        val registry = holder.registration
        // Without an existing registration nothing is registered here, and a change in saver,
        // value or inputs alone never triggers a new registration.
        if (registry != null && (validatorChanged || regIdChanged)) {
            registry.unregister()
            holder.registration = null
            holder.register()
        }
        return Unit
    }
}
