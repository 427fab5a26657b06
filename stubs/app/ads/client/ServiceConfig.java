// Stands in for a Google Mobile Ads client parcel (the config that the ad inspector reports on
// close), which app.ads.client's copied ParcelCreator(3) builds from the fields it reads. Only its
// constructor, creator and writer.
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceConfig> CREATOR = new ParcelCreator(3);
    public final int int1;
    public final String string2;
    public final String string3;
    public final ServiceConfig serviceConfig4;
    public final IBinder binder5;

    public ServiceConfig(int int1, String string2, String string3, ServiceConfig serviceConfig4, IBinder binder5) {
        this.int1 = int1;
        this.string2 = string2;
        this.string3 = string3;
        this.serviceConfig4 = serviceConfig4;
        this.binder5 = binder5;
    }

    /** Writes each field under the id that ParcelCreator reads it from. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, int1);
        SafeParcelWriter.writeString(parcel, 2, string2, false);
        SafeParcelWriter.writeString(parcel, 3, string3, false);
        SafeParcelWriter.writeParcelable(parcel, 4, serviceConfig4, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, binder5, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
