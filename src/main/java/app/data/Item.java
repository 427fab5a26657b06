package app.data;

/**
 * The item that DataRepository.resolve makes and hands back; the first commit reads no member
 * of it.
 */
public final class Item {
}
