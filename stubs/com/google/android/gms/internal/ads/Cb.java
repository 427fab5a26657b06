// Stands in for the Google Mobile Ads SDK's proxy of IOfflineUtilsCreator (renamed Cb). No ads module answers
// here, so it creates no offline utilities: the copied loaders in app.ads.client then return null.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.BaseBinderProxy;

public final class Cb extends BaseBinderProxy implements Eb {
    public Cb(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }

    /** The offline utilities for the wrapped context and configuration: none here. */
    public Object d4(IObjectWrapper context, Ca config) throws RemoteException {
        return null;
    }
}
