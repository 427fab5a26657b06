package ads;

import com.google.android.ump.FormError;

/**
 * Told when the consent step is over; error is null unless the consent form failed.
 */
public interface OnConsentDismissListener {
    /**
     * ConsentManager also passes a failed consent update here as error.
     */
    void onDismissed(FormError error);
}
