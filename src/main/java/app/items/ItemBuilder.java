package app.items;

/**
 * The builder handed to DataRepository.resolve, kept with the item across its suspension; the
 * first commit reads no member of it.
 */
public final class ItemBuilder {
}
