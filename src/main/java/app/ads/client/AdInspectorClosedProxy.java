/*
 * Sends onAdInspectorClosed across a binder by writing the ServiceConfig into a parcel from
 * obtainData and sending it as code 1, the code AdInspectorClosedListenerStub.d4 answers.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.A5_2;

import binder.BaseBinderProxy;

public final class AdInspectorClosedProxy extends BaseBinderProxy implements AdInspectorClosedListener {
    public AdInspectorClosedProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final void onAdInspectorClosed(ServiceConfig serviceConfig) {
        Parcel data = obtainData();
        A5_2.c(data, serviceConfig);
        transactVoid(data, 1);
    }
}
