package effect

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a picture for the placeholder behind a live background: it is scaled down by SCALE, then
 * each pixel takes the mean of the (2 * RADIUS + 1)² pixels around it, across and then down.
 */
class BlurTransform : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = (toTransform.width / SCALE).coerceAtLeast(1)
        val height = (toTransform.height / SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        blur(pixels, width, height, 1, width)
        blur(pixels, height, width, width, 1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        if (small !== toTransform) small.recycle()
        return result
    }

    /** Box blur along lines of length n (step apart), count lines starting lineStep apart. */
    fun blur(pixels: IntArray, n: Int, count: Int, step: Int, lineStep: Int) {
        val line = IntArray(n)
        for (l in 0 until count) {
            val start = l * lineStep
            for (i in 0 until n) line[i] = pixels[start + i * step]
            for (i in 0 until n) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = (i - RADIUS).coerceAtLeast(0)
                val to = (i + RADIUS).coerceAtMost(n - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val k = to - from + 1
                pixels[start + i * step] = (a / k shl 24) or (r / k shl 16) or (g / k shl 8) or (b / k)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransform

    override fun hashCode() = ID.hashCode()

    companion object {
        const val ID = "effect.BlurTransform.1"
        const val SCALE = 4
        const val RADIUS = 4
    }
}
