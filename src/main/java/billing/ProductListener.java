package billing;

/**
 * Hears the answer about the premium product: an error, or whether it was purchased.
 */
public interface ProductListener {
    /**
     * Called when the product answer could not be obtained.
     */
    void onProductError();

    /**
     * Called with true when the premium product is purchased.
     */
    void onProductResult(boolean purchased);
}
