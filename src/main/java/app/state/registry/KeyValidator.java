package app.state.registry;

import app.dialer.export.MultiHolder;

import runtime.RegistryCallback;

/**
 * Checks keys for registerContent; when the registry has none, every key passes.
 */
public interface KeyValidator {
    boolean isSupported(Object key);

    MultiHolder registerProvider(String key, RegistryCallback callback);

    Object consumeRestored(String key);
}
