// Stands in for the Google Mobile Ads SDK's internal load callback (renamed Ic): x(code) reports
// a failed load.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Ic {
    public int lastError = -1;

    public void x(int code) throws RemoteException {
        lastError = code;
    }
}
