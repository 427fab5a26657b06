// Stands in for the binder-proxy base class of the Google Mobile Ads SDK, which the proxies copied
// into app.ads.client extend: calls go to the remote binder under the interface descriptor.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public BaseBinderProxy(IBinder binder, String descriptor, int unused) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, whose remote exception is already rethrown. */
    public final Parcel transactForReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            // A RemoteException leaves wrapped in IllegalStateException; the SDK's proxies declare
            // it and rethrow it unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends a call that has no result. */
    public final void transactVoid(Parcel data, int code) {
        transactForReply(data, code).recycle();
    }
}
