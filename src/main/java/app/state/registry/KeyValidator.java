/*
 * Extends Compose's SaveableStateRegistry with isSavable. The default canBeSaved delegates to it,
 * so implementers decide savability in one method.
 */
package app.state.registry;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import kotlin.jvm.functions.Function0;

public interface KeyValidator extends SaveableStateRegistry {
    boolean isSavable(Object key);

    default boolean canBeSaved(Object key) {
        return isSavable(key);
    }

    SaveableStateRegistry.Entry registerProvider(String key, Function0 callback);

    Object consumeRestored(String key);
}
