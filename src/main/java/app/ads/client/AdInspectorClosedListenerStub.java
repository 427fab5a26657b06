/*
 * Receives the ad-inspector-closed call on the binder side: d4 unpacks a ServiceConfig for
 * transaction code 1 and hands it to onAdInspectorClosed, which subclasses implement.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.A5_2;
import com.google.android.gms.internal.ads.z5_2;

public abstract class AdInspectorClosedListenerStub extends z5_2 implements AdInspectorClosedListener {
  public AdInspectorClosedListenerStub() {
   super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
  }

  @Override
  public final boolean d4(int i, Parcel parcel, Parcel parcel2) {
   // Only code 1 is handled; any other code returns false without touching either parcel.
   if (i == 1) {
    ServiceConfig serviceConfig = (ServiceConfig) A5_2.a(parcel, ServiceConfig.CREATOR);
    A5_2.b(parcel);
    onAdInspectorClosed(serviceConfig);
    parcel2.writeNoException();
    return true;
   }
   return false;
  }

}
