// Stands in for Play Billing's ProductDetails. The stand-in store knows only what the app asks for:
// the product id and type it queried; a subscription has the base plans "monthly" and "yearly", at no
// price, and no one-time offer is priced.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    /**
     * getName and getTitle both echo the product id, where Play Billing returns the name and title
     * stored for the product.
     */
    public String getName() { return productId; }

    public String getTitle() { return productId; }

    /**
     * A fixed empty description, unlike the real class.
     */
    public String getDescription() { return ""; }

    /** Subscription offers: the base plans "monthly" and "yearly" (no promotion), at no price. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return null;
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(basePlan("monthly", "P1M"));
        offers.add(basePlan("yearly", "P1Y"));
        return offers;
    }

    private SubscriptionOfferDetails basePlan(String basePlanId, String billingPeriod) {
        List<PricingPhase> phases = new ArrayList<>();
        phases.add(new PricingPhase("$0.00", 0, "USD", billingPeriod));
        // Offer id null, token made up as productId:basePlanId (e.g. premium:monthly), where Play
        // Billing hands out an opaque store token.
        return new SubscriptionOfferDetails(basePlanId, null, productId + ":" + basePlanId, new PricingPhases(phases));
    }

    /** The one-time offer; the stand-in store prices none. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String offerToken;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.offerToken = offerToken;
        }

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }

        public String getOfferToken() { return offerToken; }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() { return basePlanId; }

        public String getOfferId() { return offerId; }

        public String getOfferToken() { return offerToken; }

        /**
         * A new empty list every time, where Play Billing gives the offer's tags.
         */
        public List<String> getOfferTags() { return new ArrayList<>(); }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) { this.phases = phases; }

        public List<PricingPhase> getPricingPhaseList() { return phases; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }

        public String getBillingPeriod() { return billingPeriod; }
    }
}
