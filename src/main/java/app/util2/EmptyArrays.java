/*
 * Shared zero-length Object and Class arrays that callers can reuse.
 */
package app.util2;

public abstract class EmptyArrays {
    public static final Object[] emptyObjects = new Object[0];
    public static final Class[] emptyClasses = new Class[0];
}
