package app.callbacks

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

/**
 * Parcelable form of CropResult2. The bitmap is never written, so a parceled result carries only
 * uris, geometry and the error.
 */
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
        // A reader must take the fields back in exactly this order, since a Parcel has no field
        // names.
        dest.writeParcelable(originalUri, flags)
        dest.writeParcelable(croppedUri, flags)
        dest.writeSerializable(error)
        dest.writeFloatArray(cropPoints)
        dest.writeParcelable(cropRect, flags)
        dest.writeParcelable(rotatedRect, flags)
        dest.writeInt(sampleSize)
        dest.writeInt(rotation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropResult> = ParcelableFactory(6)
    }
}
