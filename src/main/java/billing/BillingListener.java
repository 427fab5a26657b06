package billing;

/**
 * Hears the billing connection of the BillingManager and changes to the user's purchases.
 */
public interface BillingListener {
    /**
     * Called when the billing connection is ready for queries.
     */
    void onBillingReady();

    /**
     * After this, queries fail until billing is ready again.
     */
    void onBillingDisconnected();

    /**
     * The user's purchases changed and should be read again.
     */
    void onPurchasesUpdated();
}
