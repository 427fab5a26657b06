// Stands in for the DisposableEffect block of runtime-saveable's SaveableStateHolder, for the tree's
// copy app.state.registry: kind 9 registers the key's entry (its restored values are now the
// entry's) and hands back the disposable that saves them again.
package app.ui.lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.state.registry.RegistrationDisposable
import app.state.registry.SavedStateRegistry
import app.state.registry.SavedValueEntry

class RegistrationLambda(
    private val registry: SavedStateRegistry,
    private val key: Any?,
    private val entry: SavedValueEntry,
    private val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        require(!registry.registeredEntries.containsKey(key)) { "Key $key was used multiple times" }
        registry.restoredValues.remove(key)
        registry.registeredEntries[key] = entry
        return RegistrationDisposable(entry, registry, key)
    }
}
