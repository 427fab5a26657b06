package app.data;

/**
 * Holds the default kind and creates two ActionFunction instances during class initialization.
 */
public abstract class DataConstants {
    public static final int DEFAULT_KIND = 0;

    static {
        // Created and discarded during class initialization
        new ActionFunction(3, null, 0);
        new ActionFunction(3, null, 1);
    }
}
