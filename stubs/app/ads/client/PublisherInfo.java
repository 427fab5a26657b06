// Stands in for a Google Mobile Ads client parcel (a publisher-info parcel), which app.ads.client's copied
// ParcelCreator(0) builds from the fields it reads. Only its constructor, creator and writer.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PublisherInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublisherInfo> CREATOR = new ParcelCreator(0);
    public final String string1;
    public final String string2;

    public PublisherInfo(String string1, String string2) {
        this.string1 = string1;
        this.string2 = string2;
    }

    /** Writes each field under the id that ParcelCreator reads it from. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, string1, false);
        SafeParcelWriter.writeString(parcel, 2, string2, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
