// Stands in for Play Billing's BillingResult (Play Billing is not served): a response code and a message.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }

    public static Builder newBuilder() { return new Builder(); }

    @Override
    public String toString() { return "BillingResult{" + responseCode + ", " + debugMessage + "}"; }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            result.debugMessage = debugMessage;
            return this;
        }

        /**
         * Unlike Play Billing, which builds a new result on each call, this returns one shared
         * object, so later setter calls change it.
         */
        public BillingResult build() { return result; }
    }
}
