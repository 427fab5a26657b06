// Stands in for the binder-stub base class of the Google Mobile Ads SDK (renamed z5_2), which
// app.ads.client.AdInspectorClosedListenerStub extends: incoming calls are checked against the
// descriptor and handed to d4.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class z5_2 extends Binder implements IInterface {
    private final String descriptor;

    public z5_2(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles call code with its request and reply; false when the code is not known. */
    public abstract boolean d4(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return d4(code, data, reply);
    }
}
