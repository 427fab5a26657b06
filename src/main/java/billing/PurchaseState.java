package billing;

/**
 * What the store last said about the user's premium purchase.
 */
public final class PurchaseState {
    /**
     * Created with the object, so entitlement is never null; only its flag changes.
     */
    public final Entitlement entitlement = new Entitlement();

    public static final class Entitlement {
        /**
         * Stays false until the store reports an active purchase.
         */
        public boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
