// Stands in for the User Messaging Platform's entry point. Consent is not required here: the
// consent information reports NOT_REQUIRED once updated, and no form is ever shown (the dismissal
// listener is told at once, without an error).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static Info info;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) info = new Info();
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }

    static final class Info implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;

        @Override
        public int getConsentStatus() { return status; }

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() { return false; }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Unlike UMP, nothing is fetched and onFailure is never called; the status always
            // becomes NOT_REQUIRED.
            status = ConsentStatus.NOT_REQUIRED;
            activity.runOnUiThread(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public void reset() { status = ConsentStatus.UNKNOWN; }
    }
}
