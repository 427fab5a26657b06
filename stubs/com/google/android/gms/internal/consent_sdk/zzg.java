// Stands in for the User Messaging Platform's internal error (renamed zzg in the app's copies of the
// SDK's consent flow): an exception with a code and message, handed to listeners as a FormError (a()).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzg extends Exception {
    private final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, getMessage());
    }
}
