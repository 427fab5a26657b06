// Stands in for the Google Mobile Ads SDK's internal adapter initialization callback (renamed pl):
// c() = initialized, e4(message) = failed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class pl {
    public boolean done;
    public String error;

    public void c() throws RemoteException {
        done = true;
    }

    public void e4(String message) throws RemoteException {
        done = true;
        error = message;
    }
}
