/*
 * Binder proxy with no methods of its own; the constructor only forwards the binder, descriptor
 * and int.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseBinderProxy;

public final class OfflineUtilsProxy extends BaseBinderProxy implements IInterface { public OfflineUtilsProxy(IBinder binder, String descriptor, int i) { super(binder, descriptor, i); } }
