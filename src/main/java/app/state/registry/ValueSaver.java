package app.state.registry;

/**
 * Produces the form of a value to store within the given scope.
 */
public interface ValueSaver {
    Object save(SaveScope scope, Object value);
}
