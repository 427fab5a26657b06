/*
 * Obtains an offline-utils object for DynamiteLoadTask. createRemote asks a RemoteCreator;
 * createLocal instantiates a creator class by name through RemoteClassLoader, wraps it as a Cb
 * proxy and calls d4 with the wrapped context and config. Lookup errors, and RemoteException or
 * NullPointerException from d4, make createLocal return null, and the fallback is null too.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Db;
import com.google.android.gms.internal.ads.Eb;

import loader.RemoteClassLoader;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class OfflineUtilsLoader extends DynamiteLoadTask {
    public final Context context;
    public final Ca config;

    public OfflineUtilsLoader(Context context, Ca config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object getFallback() {
        // Unlike the ad manager loaders, this has no fallback object and logs nothing.
        return null;
    }

    @Override
    public final Object createRemote(RemoteCreator creator) {
        return creator.createOfflineUtils(ObjectWrapper.wrap(context), config, 251815200);
    }

    @Override
    public final Object createLocal() {
        IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
        Eb offlineUtilsCreator;
        try {
            Object creator = RemoteClassLoader.forContext(context).instantiate(
                    "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            // Reading a static field of the stub class initializes it
            int i = Db.H;
            // A null instance leaves the creator null; the cast to Cb below still succeeds on
            // null, cb.d4 then throws NullPointerException, and the second catch turns that into a
            // null result.
            if (creator == null) {
                offlineUtilsCreator = null;
            } else {
                IInterface queryLocalInterface = ((IBinder) creator).queryLocalInterface(
                        "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // A local interface that is already a Cb is reused, and any other result, null
                // included, is replaced by a new Cb over the binder, so the later cast to Cb holds
                // on this path.
                if (queryLocalInterface instanceof Cb) {
                    offlineUtilsCreator = (Eb) queryLocalInterface;
                } else {
                    offlineUtilsCreator =
                            new Cb((IBinder) creator,
                                    "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator",
                                    2);
                }
            }
        } catch (Exception e) {
            return null;
        }
        try {
            Cb cb = (Cb) offlineUtilsCreator;
            Ca ca = config;
            return cb.d4(contextWrapper, ca);
        } catch (RemoteException | NullPointerException e2) {
            return null;
        }
    }
}
