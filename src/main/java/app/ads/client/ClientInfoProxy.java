/*
 * Client side of ClientInfoInterface: each getter sends an empty data parcel under its own code, 1
 * for the id and 2 for the name, and reads one string from the reply.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseBinderProxy;

public final class ClientInfoProxy extends BaseBinderProxy implements ClientInfoInterface {

  @Override
  public final String getClientId() {
    Parcel reply = transactForReply(obtainData(), 1);
    String string = reply.readString();
    // The string has already been read, because a recycled parcel must not be read again.
    reply.recycle();
    return string;
  }

  @Override
  public final String getClientName() {
    Parcel reply = transactForReply(obtainData(), 2);
    String string = reply.readString();
    reply.recycle();
    return string;
  }
  
  public ClientInfoProxy(IBinder binder, String descriptor, int i) {
    super(binder, descriptor, i);
  }
}
