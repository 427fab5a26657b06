// Stands in for the Google Mobile Ads SDK's proxy of ISignalGeneratorCreator (renamed ld). No ads module answers
// here, so it creates no signal generator: the copied loaders in app.ads.client then return null.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.BaseBinderProxy;

public final class ld extends BaseBinderProxy implements nd {
    public ld(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }

    /** The signal generator for the wrapped context and configuration: none here. */
    public Object d4(IObjectWrapper context, Ca config) throws RemoteException {
        return null;
    }
}
