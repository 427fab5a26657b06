/*
 * The effect result for one registered key. On dispose, a still-valid entry's current state is
 * written back into the registry's restoredValues, so later composition under that key can restore
 * it. The key is then dropped from registeredEntries.
 */
package app.state.registry;

import java.util.Map;

import androidx.compose.runtime.DisposableEffectResult;

public final class RegistrationDisposable implements DisposableEffectResult {

    public final SavedValueEntry entry;
    public final SavedStateRegistry registry;
    public final Object key;

    public RegistrationDisposable(SavedValueEntry entry, SavedStateRegistry registry, Object key) {
        this.entry = entry;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final void dispose() {
        SavedStateRegistry registry = this.registry;
        Map restoredValues = registry.restoredValues;
        SavedValueEntry entry = this.entry;
        // An entry that unregister marked invalid saves nothing, so its state is not written back.
        if (entry.valid) {
            Map saved = entry.valueProvider.performSave();
            boolean empty = saved.isEmpty();
            Object entryKey = entry.key;
            // An empty save removes the key, so no empty map lingers in restoredValues.
            if (empty) {
                restoredValues.remove(entryKey);
            } else {
                restoredValues.put(entryKey, saved);
            }
        }
        registry.registeredEntries.remove(key);
    }
}
