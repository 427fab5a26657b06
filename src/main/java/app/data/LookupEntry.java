package app.data;

/**
 * The entry that DataRepository.lookup keeps across its suspension and hands back; the first
 * commit reads no member of it.
 */
public final class LookupEntry {
}
