package app.adapters

import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.call.ActionRunner
import com.bumptech.glide.Glide
import entries.ContactEntry
import org.priroto.phone.activities.SimpleActivity

/**
 * Pins a home-screen shortcut that calls [number] for a contact (with the call permission, else
 * opens the dialer with it): the contact's photo, or its first letter on a plain circle, is loaded
 * off the main thread and handed to app/call/ActionRunner's shortcut kind, which goes on through
 * UiRunnable kind 5 and CallActionHandler.
 */
class ShortcutManagerHelper(@JvmField val activity: SimpleActivity, private val number: String) {
    @JvmField val context: Context = activity

    fun phoneNumber(): String = number

    fun createShortcut(contact: ContactEntry) {
        val manager = activity.getSystemService(ShortcutManager::class.java)
        // Pinning needs a launcher that supports it. Otherwise nothing happens and no thread
        // starts.
        if (manager == null || !manager.isRequestPinShortcutSupported) return
        // Glide's submit().get() blocks until the image is ready, so it cannot run on the main
        // thread.
        Thread {
            val image = try {
                Glide.with(activity).asBitmap().load(contact.photoUri).circleCrop().submit(ICON_SIZE, ICON_SIZE).get()
            } catch (e: Exception) {
                // Any failure to load the photo falls back to the letter circle.
                letterImage(contact.displayName())
            }
            ActionRunner(this, contact, manager, 11).apply2(image)
        }.start()
    }

    private fun letterImage(name: String): Bitmap {
        val bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x3F, 0x51, 0xB5) }
        canvas.drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = ICON_SIZE / 2f
        paint.textAlign = Paint.Align.CENTER
        // An empty or blank name gives an empty letter, so only the circle is drawn.
        val letter = name.trim().take(1).uppercase()
        // This centres the glyph vertically. With size 192 and textSize 96, the baseline is 96
        // minus half of (ascent + descent), where ascent is negative.
        canvas.drawText(letter, ICON_SIZE / 2f, ICON_SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }

    companion object {
        /**
         * The icon is a 192 x 192 px square.
         */
        private const val ICON_SIZE = 192
    }
}
