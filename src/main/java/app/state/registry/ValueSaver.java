/*
 * Saves a value within a SaverScope and returns its saveable form.
 */
package app.state.registry;

import androidx.compose.runtime.saveable.SaverScope;

public interface ValueSaver {
    Object save(SaverScope scope, Object value);
}
