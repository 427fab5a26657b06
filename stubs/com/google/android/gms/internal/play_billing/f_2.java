// Stands in for Play Billing's internal service proxy base (renamed f_2; Play Billing is not
// served): obtainParcel() starts a request to the remote binder with the service's interface token.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.Parcel;

public class f_2 {
    public final IBinder remote;
    private final String descriptor;

    public f_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
