// Stands in for the Google Mobile Ads SDK's internal mediation adapter wrapper (renamed Cq): a is
// the adapter's binder interface, whose c2 initializes it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class Cq {
    public interface Adapter {
        void c2(IObjectWrapper context, pl callback, List<?> configurations) throws RemoteException;
    }

    public final Adapter a;

    public Cq(Adapter a) {
        this.a = a;
    }
}
