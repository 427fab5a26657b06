package app.runnables

import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import app.adapters.ShortcutManagerHelper
import app.databinding.ItemBinding
import app.dialer.actions.CallActionHandler
import entries.ContactEntry
import models.ShortcutData

/**
 * Main-thread steps of the app/call/ActionRunner callbacks, by [kind]: 4 shows the looked-up
 * caller (name, else number) in a call row; 5 asks for the call permission and pins the contact's
 * shortcut (CallActionHandler's shortcut kind).
 */
class UiRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Touches views, so it must run on the main thread.
            4 -> {
                val binding = first as ItemBinding
                val caller = second as ShortcutData
                // An empty looked-up name falls back to the number.
                binding.itemName.text = caller.name.ifEmpty { caller.number }
            }
            else -> {
                val helper = first as ShortcutManagerHelper
                val contact = second as ContactEntry
                val image = third as Bitmap
                val manager = fourth as ShortcutManager
                // The shortcut work runs only in the permission callback, and granted is passed
                // on.
                helper.activity.handlePermission(9) { granted ->
                    CallActionHandler(helper, contact, image, manager, 6).invoke(granted)
                }
            }
        }
    }
}
