package app.ads;

/**
 * One subscription plan without promotion: its offer token and its price. Invalid (no token) when
 * the store offers no such plan.
 */
public final class FlatProduct {
    public String offerToken = "";
    public String formattedPrice = "";
    public double priceAmount;
    /**
     * "USD" stands until a matching plan sets the real currency.
     */
    public String currencyCode = "USD";

    public boolean isValid() {
        // A null or empty token means no matching plan was found.
        return offerToken != null && !offerToken.isEmpty();
    }
}
