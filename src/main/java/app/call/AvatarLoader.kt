/*
 * Builds contact avatars and serves as both an EmojiCompat metadata loader and a Glide model
 * loader factory for Uri-to-File loading. Every method works through the single context fixed at
 * construction. loadAvatar calls createLetterIcon when no placeholder is supplied, then hands the
 * path to Glide with that drawable as placeholder and error image. makeCircleBitmap is a static
 * helper that masks any bitmap to a circle.
 */
package app.call

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.ContactsContract
import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.u1_2
import com.rendanex.myphotodialer.dialcolor.R
import androidx.emoji2.text.EmojiCompat
import app.click.handlers.BackgroundTask as LoaderTask
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import telecom.TelecomUtils as ContextExtensions
import helpers.CursorCallback
import helpers.Helpers
import java.io.File
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AvatarLoader : EmojiCompat.MetadataRepoLoader, ModelLoaderFactory<Uri, File> {
    /**
     * Set once by either constructor and read by every method, so it decides which context Glide,
     * the content resolver and resources use.
     */
    val context: Context

    // The byte parameter only tells this constructor apart from the other one.
    constructor(context: Context, marker: Byte) {
        this.context = context
    }

    /**
     * Mode 3 keeps the caller's context; any other value, for example 0, stores its application
     * context instead.
     */
    constructor(context: Context, mode: Int) {
        this.context = when (mode) {
            3 -> context
            else -> context.applicationContext
        }
    }

    /**
     * Each call returns a new MediaStoreFileLoader over the stored context; the multi-model
     * factory passed in is not consulted.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Uri, File> {
        return MediaStoreFileLoader(context)
    }

    /**
     * Intentionally empty: build keeps no state between calls that would need releasing here.
     */
    override fun teardown() {
    }

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = S1.a_2("EmojiCompatInitializer")
        // Core size 0 and maximum 1 mean at most one worker thread at a time; submitted tasks wait
        // in the unbounded deque and the idle thread ends after 15 seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // load returns without waiting; the callback, this loader and the executor are all handed
        // to the task.
        executor.execute(LoaderTask(this, callback, executor, 3))
    }

    /**
     * true selects birthday events, false anniversary events. The returned array is the same
     * instance given to CursorCallback, so it holds whatever the callback stored by the time
     * queryCursor returns.
     */
    fun queryContactEvents(birthdays: Boolean): SparseArray<Any> {
        val dates = SparseArray<Any>()
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Event.START_DATE)
        val type = if (birthdays) ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY else ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY
        // The two placeholders are bound in order to selectionArgs: first the event MIME type,
        // then the chosen event type as a decimal string.
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Event.TYPE} = ?"
        val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, type.toString())

        val callback = CursorCallback(dates, 9)
        ContextExtensions.queryCursor(context, uri, projection, selection, selectionArgs, callback)
        return dates
    }

    /**
     * The letter is the first character of the normalized name, uppercased in the default locale,
     * or "A" when normalization leaves nothing. The background colour is picked by abs(hashCode)
     * modulo the palette size; with 10 colours and a hash of -23 the index is 3.
     */
    fun createLetterIcon(name: String): Bitmap {
        val normalizedName = U1_2.z(name)
        val firstIconChar = if (normalizedName.isNotEmpty()) {
            normalizedName.first().toString().uppercase(Locale.getDefault())
        } else {
            "A"
        }
        // The icon is square, its side taken from the dimension resource and truncated to whole
        // pixels.
        val iconSize = context.resources.getDimension(R.dimen.normal_icon_size).toInt()
        val letterIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(letterIcon)
        // This view is sized to the icon and drawn onto the canvas last, after the circle and the
        // letter.
        val mTextPaint = TextView(context)
        mTextPaint.layout(0, 0, iconSize, iconSize)

        val letterBackgroundPaint = Paint().apply {
            color = (Helpers.letterColors[Math.abs(name.hashCode()) % Helpers.letterColors.size] as Number).toLong().toInt()
            isAntiAlias = true
        }

        val size = iconSize.toFloat()
        // The circle fills the whole square and the text size equals the radius; for a 48 px icon
        // the circle is centred at (24, 24) with radius 24 and the text is 24 px.
        val radius = size / 2f
        Paint().apply {
            color = u1_2.k(letterBackgroundPaint.color)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = radius
            style = Paint.Style.FILL
            canvas.drawCircle(radius, radius, radius, letterBackgroundPaint)
            val xPos = canvas.width / 2f
            // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down to centre the glyph vertically; with ascent -18 and descent 5 on a 48 px icon,
            // yPos is 24 + 6.5 = 30.5.
            val yPos = (canvas.height / 2).toFloat() - ((descent() + ascent()) / 2)
            canvas.drawText(firstIconChar, xPos, yPos, this)
        }
        mTextPaint.draw(canvas)
        return letterIcon
    }

    /**
     * The same drawable is shown while loading and kept if loading fails, so a failed load still
     * shows the letter icon.
     */
    fun loadAvatar(path: String, imageView: ImageView, placeholderName: String, placeholderDrawable: Drawable? = null) {
        var drawable = placeholderDrawable
        if (drawable == null) {
            drawable = BitmapDrawable(context.resources, createLetterIcon(placeholderName))
        }
        // RESOURCE caches the decoded and transformed result on disk rather than the source data.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE) as RequestOptions
        val centerCrop = (options.error(drawable) as RequestOptions).centerCrop()
        val requestOptions = centerCrop as RequestOptions

        val request = Glide.with(context).load(path)
        val transition = DrawableTransitionOptions()
        transition.crossFade()
        val placeholderRequest = request.transition(transition).placeholder(drawable)
        val builder = placeholderRequest as RequestBuilder<Drawable>
        val withOptions = builder.apply(requestOptions)
        // The circle-crop options are merged in after the centre-crop options and just before the
        // target is set.
        val withDefaults = withOptions.apply(RequestOptions.circleCropTransform())
        withDefaults.into(imageView)
    }

    companion object {
        /**
         * The output is a square whose side equals the input width. An opaque circle is drawn
         * first, and SRC_IN then keeps source pixels only where that circle is; a 100×100 input
         * gives a circle of radius 50 centred at (50, 50).
         */
        @JvmStatic
        fun makeCircleBitmap(bitmap: Bitmap): Bitmap {
            val output = Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            val src = Rect(0, 0, bitmap.width, bitmap.height)
            val center = bitmap.width / 2f

            paint.isAntiAlias = true
            // The canvas is cleared to fully transparent so pixels outside the circle stay at
            // alpha 0.
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawCircle(center, center, center, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, src, src, paint)
            return output
        }
    }
}
