package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The ad-consent manager (User Messaging Platform): updates the consent information and shows the
 * consent form when one is required; ads may be asked for once info.canRequestAds().
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentInformation info;

    private ConsentManager(Context context) {
        info = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * synchronized so two first calls cannot build two managers. Only the application context is
     * kept, so the singleton holds no activity.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager(context.getApplicationContext());
        return instance;
    }

    /** Updates the consent information, then shows the form if it is required. */
    public void request(Activity activity, OnConsentDismissListener listener) {
        // The listener hears once either way: after the form is dismissed or not needed, or with
        // the error of a failed update.
        info.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::onDismissed),
                listener::onDismissed);
    }

    /** Shows the consent form if it is required, updating the consent information first if it never was. */
    public void show(Activity activity, OnConsentDismissListener listener) {
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
            request(activity, listener);
        } else {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::onDismissed);
        }
    }
}
