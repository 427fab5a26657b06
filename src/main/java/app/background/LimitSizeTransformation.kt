/*
 * Glide transformation that shrinks any bitmap whose longer side exceeds 1920 pixels, keeping its
 * aspect ratio. Smaller bitmaps are returned untouched.
 */
package app.background

import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class LimitSizeTransformation : BitmapTransformation() {

    /**
     * Built from a constant, so every instance contributes the same disk cache key.
     */
    val idBytes: ByteArray = ID.toByteArray(Key.CHARSET)

    public override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    /**
     * outWidth and outHeight are ignored; the limit is always the fixed 1920.
     */
    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val largestSide = max(toTransform.width, toTransform.height)
        val maxSize = 1920

        if (largestSide > maxSize) {

            // Tính tỷ lệ thu nhỏ
            val dratio = min(
                (maxSize.toFloat() / toTransform.width),
                (maxSize.toFloat() / toTransform.height)
            )

            // Tính kích thước mới
            val width = (toTransform.width * dratio).roundToInt()
            val height = (dratio * toTransform.height).roundToInt()


            Log.d("TAG", ": " + width + "/" + height + ">>>" + toTransform.width + "/" + toTransform.height)

            // Resize bằng thư viện Glide
            return TransformationUtils.fitCenter(pool, toTransform, width, height)
        }

        return toTransform
    }

    companion object {
        const val ID: String = "LimitSizeTransformation"
    }
}
