package app.state.registry;

import runtime.UiComposer;

import lambdas.CachedLambda;

/**
 * Registers content under a key and releases that key's saved state.
 */
public interface SavedStateSaver {
    void registerContent(Object key, CachedLambda content, UiComposer composer, int changed);

    void unregister(Object key);
}
