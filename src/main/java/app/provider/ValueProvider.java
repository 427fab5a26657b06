/*
 * Supplies a value on demand as a plain Object, so callers cast it to the type they expect.
 */
package app.provider;

public interface ValueProvider {
    Object provide();
}
