// Stands in for the Google Mobile Ads SDK's remote ad object (renamed hq) that ll drives. No ads
// module answers here: loads and listeners are taken and nothing is ever delivered.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.ads.client.V0_2;

public class hq {
    /** Starts a load for request; its result would go to callback. */
    public void W2(V0_2 request, jl callback) throws RemoteException {
    }

    public void r1(kl listener) throws RemoteException {
    }

    /** Shows the ad in the wrapped activity. */
    public void F(IObjectWrapper activity) throws RemoteException {
    }
}
