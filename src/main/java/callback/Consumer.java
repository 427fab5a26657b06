/*
 * Callback handed a ValueSupplier instead of a ready value.
 */
package callback;

public interface Consumer {
    void accept(ValueSupplier supplier);
}
