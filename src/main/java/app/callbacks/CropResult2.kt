/*
 * Holds the result of an image crop in loosely typed public fields, built through one of two
 * constructors. The short constructor fills the five payload fields with empty SparseArray
 * instances and leaves both rects null. The full constructor stores the given uris, bitmap, error,
 * points and rects as they are. Both constructors copy kind and target unchanged.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.SparseArray

open class CropResult2 {
    @JvmField
    val kind: Int
    @JvmField
    val target: Int
    @JvmField
    val originalUri: Any?
    @JvmField
    val cropPoints: Cloneable?
    @JvmField
    val croppedUri: Any?
    @JvmField
    val bitmap: Any?
    @JvmField
    val error: Any?
    @JvmField
    var cropRect: Any? = null
    @JvmField
    var rotatedRect: Any? = null

    /**
     * Used when only kind and target are known. cropRect and rotatedRect keep their null default
     * because only this constructor's sibling assigns them.
     */
    constructor(kind: Int, target: Int) {
        this.kind = kind
        this.target = target

        originalUri = SparseArray<Any?>()
        croppedUri = SparseArray<Any?>()
        bitmap = SparseArray<Any?>()
        error = SparseArray<Any?>()
        cropPoints = SparseArray<Any?>()
    }

    /**
     * Holds the outcome of a crop: the source and output uris, the bitmap, the error,
     * the crop points and the crop rects.
     */
    constructor(
        originalUri: Uri?,
        bitmap: Bitmap?,
        croppedUri: Uri?,
        error: Exception?,
        cropPoints: FloatArray?,
        cropRect: Rect?,
        rotatedRect: Rect?,
        kind: Int,
        target: Int
    ) {
        this.originalUri = originalUri
        this.bitmap = bitmap
        this.croppedUri = croppedUri
        this.error = error
        this.cropPoints = cropPoints
        this.cropRect = cropRect
        this.rotatedRect = rotatedRect
        this.kind = kind
        this.target = target

    }
}
