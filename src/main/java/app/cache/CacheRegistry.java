package app.cache;

import java.util.Map;

/**
 * The app-wide cache: its database and the entries kept in memory.
 */
public final class CacheRegistry {
    /**
     * Null until something assigns it; nothing here creates it.
     */
    public static CacheRegistry instance;

    public Object database;
    public Map entries;
}
