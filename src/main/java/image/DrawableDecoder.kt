package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream

/** Decodes a saved background image for a screen of the given density. */
object DrawableDecoder {
    /** The stream is read to its end and closed; an image that cannot be decoded throws IOException. */
    @JvmStatic
    fun decode(context: Context, stream: InputStream, densityDpi: Int): Bitmap = stream.use {
        // decodeStream returns null for data it cannot decode. That is turned into an IOException.
        val bitmap = BitmapFactory.decodeStream(it) ?: throw IOException("not an image")
        // With this density the bitmap is scaled when drawn as if it had been made for that
        // screen.
        bitmap.density = densityDpi
        bitmap
    }
}
