/*
 * Delivers a consent-info failure on run: it takes the FormError from the held zzg's a() and
 * passes it to the OnConsentInfoUpdateFailureListener kept as the OnClickAction's target.
 */
package app.dialer;

import app.callbacks.OnClickAction;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;

import com.google.android.gms.internal.consent_sdk.zzg;

public final class ConsentInfoTask implements Runnable {
    public final int mode;
    public final OnClickAction listener;
    public final zzg loader;

    public ConsentInfoTask(OnClickAction onClickAction, zzg error, int i) {
        this.mode = i;
        this.listener = onClickAction;
        this.loader = error;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode run identical code, so the listener receives the error the
        // same way whatever mode the caller passed.
        switch (mode) {
            case 0 -> {
                FormError urlBuilder = this.loader.a();
                ((OnConsentInfoUpdateFailureListener) this.listener.target).onConsentInfoUpdateFailure(urlBuilder);
            }
            default -> {
                FormError urlBuilder2 = this.loader.a();
                ((OnConsentInfoUpdateFailureListener) this.listener.target).onConsentInfoUpdateFailure(urlBuilder2);
            }
        }
    }
}
