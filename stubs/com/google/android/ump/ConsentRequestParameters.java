// Stands in for the User Messaging Platform's ConsentRequestParameters, built by its Builder.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean underAgeOfConsent;

    ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent() { return underAgeOfConsent; }

    /**
     * This stub's Builder offers only the under-age tag, unlike UMP's Builder, which also takes
     * consent debug settings.
     */
    public static class Builder {
        private boolean underAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAgeOfConsent);
        }
    }
}
