/*
 * Obtains a signal generator for DynamiteLoadTask, mirroring OfflineUtilsLoader with other types.
 * createRemote asks a RemoteCreator; createLocal instantiates a creator class by name, wraps it in
 * an ld proxy and calls d4 with the wrapped context and config; getFallback returns null. Lookup
 * errors, and RemoteException or NullPointerException from d4, make createLocal return null.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.nd;

import loader.RemoteClassLoader;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SignalGeneratorLoader extends DynamiteLoadTask {
    public final Context context;
    public final Ca config;

    public SignalGeneratorLoader(Context context, Ca config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object getFallback() {
        return null;
    }

    @Override
    public final Object createRemote(RemoteCreator creator) {
        return creator.createSignalGenerator(ObjectWrapper.wrap(context), config, 251815200);
    }

    @Override
    public final Object createLocal() {
        IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
        nd signalGeneratorCreator;
        // Any exception while loading or instantiating the class, or while casting it or querying
        // its interface, ends the method with null before d4 is reached.
        try {
            Object creator = RemoteClassLoader.forContext(context).instantiate(
                    "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
            // Reading a static field of the stub class initializes it
            int i = md.H;
            // A null instance leaves the creator null; the cast to ld below still passes on null,
            // ldVar.d4 then throws NullPointerException, and the catch returns null.
            if (creator == null) {
                signalGeneratorCreator = null;
            } else {
                IInterface queryLocalInterface = ((IBinder) creator).queryLocalInterface(
                        "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                // A local interface that is already the proxy type is reused; otherwise a proxy
                // wraps the binder.
                if (queryLocalInterface instanceof ld) {
                    signalGeneratorCreator = (nd) queryLocalInterface;
                } else {
                    signalGeneratorCreator =
                            new ld((IBinder) creator,
                                    "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator",
                                    2);
                }
            }
        } catch (Exception e) {
            return null;
        }
        try {
            // The cast holds because the lookup above stores only an ld, either reused or newly
            // built, or null.
            ld ldVar = (ld) signalGeneratorCreator;
            Ca ca = config;
            return ldVar.d4(contextWrapper, ca);
        } catch (RemoteException | NullPointerException e2) {
            return null;
        }
    }
}
