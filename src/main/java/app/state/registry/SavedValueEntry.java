/*
 * The per-key record created the first time content registers under a key. It starts valid, holds
 * the key, and builds a StateRegistry seeded with any map already restored under that key, along
 * with a SaveFunction bound to the registry.
 */
package app.state.registry;

import java.util.Map;

import saving.SaveFunction;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SavedValueEntry {

    public final Object key;
    public final StateRegistry valueProvider;
    /**
     * Cleared by unregister. While it is false, disposal writes nothing back for this key.
     */
    public boolean valid;

    public SavedValueEntry(SavedStateRegistry registry, Object key) {
        this.key = key;
        this.valid = true;
        // Null when nothing was restored for the key, so the child registry then starts with no
        // prior values.
        Map restored = (Map) registry.restoredValues.get(key);
        SaveFunction canBeSaved = new SaveFunction(14, registry);
        ProvidableCompositionLocal saverLocal = SaverDefaults.saverProvider;
        this.valueProvider = new StateRegistry(restored, canBeSaved);
    }
}
