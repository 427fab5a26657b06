/*
 * The contract for hosting keyed content with saved state and later discarding that key's state.
 */
package app.state.registry;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public interface SavedStateSaver {
    void registerContent(Object key, Function2 content, Composer composer, int changed);

    void unregister(Object key);
}
