package billing;

/**
 * Gets whether the user holds premium after the BillingManager asked the store.
 */
public interface PurchaseCallback {
    /**
     * Called with false when the store reports no active premium.
     */
    void onResult(boolean premium);
}
