package org.priroto.phone.services;

import android.content.Intent;
import android.os.RemoteException;
import android.telecom.InCallService;
import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;

/** For the in-call tests: creates the call service and binds it as Telecom does. */
public final class TelecomBinding {
    public final CallService service;
    /** Telecom's side of the binder: it adds and updates calls. */
    public final IInCallService telecom;

    /** What the app asks of Telecom goes into [requests]: method name and arguments. */
    public TelecomBinding(List<String> requests) throws RemoteException {
        Intent intent = new Intent(InCallService.SERVICE_INTERFACE);
        service = Robolectric.buildService(CallService.class, intent).create().get();
        // The binder comes from the service in this process, so calls through telecom reach the
        // service directly.
        telecom = IInCallService.Stub.asInterface(service.onBind(intent));
        // Every adapter call is recorded as "name [args]" and returns null. That fits void methods
        // only, since a null for a primitive return throws.
        telecom.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(
                IInCallAdapter.class.getClassLoader(), new Class<?>[] {IInCallAdapter.class},
                (proxy, method, args) -> {
                    requests.add(method.getName() + " " + Arrays.toString(args));
                    return null;
                }));
    }
}
