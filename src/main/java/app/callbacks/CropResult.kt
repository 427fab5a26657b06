/*
 * Adds Parcelable writing to the crop outcome held by CropResult2, so it can be put into a Parcel;
 * reading is left to the ParcelableFactory set as CREATOR.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

class CropResult(
    originalUri: Uri?,
    bitmap: Bitmap?,
    croppedUri: Uri?,
    error: Exception?,
    cropPoints: FloatArray?,
    cropRect: Rect?,
    rotatedRect: Rect?,
    sampleSize: Int,
    rotation: Int
) : CropResult2(originalUri, bitmap, croppedUri, error, cropPoints, cropRect, rotatedRect, sampleSize, rotation), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Fields are written in a fixed order, and the creator must read them back in that order.
        // The bitmap is not written, so it does not travel through the parcel.
        dest.writeParcelable(originalUri as Uri?, flags)
        dest.writeParcelable(croppedUri as Uri?, flags)
        dest.writeSerializable(error as Exception?)
        dest.writeFloatArray(cropPoints as FloatArray?)
        dest.writeParcelable(cropRect as Rect?, flags)
        dest.writeParcelable(rotatedRect as Rect?, flags)
        // CropResult2 holds the sample size as kind and the rotation as target.
        dest.writeInt(kind)
        dest.writeInt(target)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropResult> = ParcelableFactory(6)
    }
}
