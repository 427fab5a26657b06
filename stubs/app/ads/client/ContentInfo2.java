// Stands in for a Google Mobile Ads client parcel (a content-info parcel), which app.ads.client's copied
// ParcelCreator(6) builds from the fields it reads. Only its constructor, creator and writer.
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ContentInfo2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContentInfo2> CREATOR = new ParcelCreator(6);
    public final String string15;

    public ContentInfo2(String string15) {
        this.string15 = string15;
    }

    /** Writes each field under the id that ParcelCreator reads it from. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 15, string15, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
