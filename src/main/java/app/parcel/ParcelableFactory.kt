package app.parcel

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.callbacks.CropResult

/**
 * Parcelable creator shared by several value types; kind picks the type. Kind 6 is the crop result
 * (app.callbacks.CropResult), read back in the order its writeToParcel wrote it.
 */
class ParcelableFactory<T>(val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads must match CropResult.writeToParcel in order and type; a change on either side
        // must be made on both.
        6 -> {
            val loader = CropResult::class.java.classLoader
            val originalUri = parcel.readParcelable<Uri>(loader)
            val croppedUri = parcel.readParcelable<Uri>(loader)
            // A result written without an error reads back as null here.
            val error = parcel.readSerializable() as Exception?
            val cropPoints = parcel.createFloatArray()
            val cropRect = parcel.readParcelable<Rect>(loader)
            val rotatedRect = parcel.readParcelable<Rect>(loader)
            // sampleSize and rotation come last, as plain ints.
            val sampleSize = parcel.readInt()
            val rotation = parcel.readInt()
            // The bitmap is never written, so a result read back has none.
            CropResult(originalUri, null, croppedUri, error, cropPoints, cropRect, rotatedRect, sampleSize, rotation)
        }
        else -> throw IllegalStateException("no parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        // An array of nulls of the requested size, for the caller to fill.
        6 -> arrayOfNulls<CropResult>(size)
        else -> throw IllegalStateException("no parcelable of kind $kind")
    } as Array<T?>
}
