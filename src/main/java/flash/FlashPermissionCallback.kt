package flash

import android.content.Intent
import android.content.SharedPreferences
import app.tags.TaggedHolder
import logging.Log2 as PrefsUtil
import com.rendanex.ui.flash.ContactFlashActivity
import com.rendanex.ui.flash.FlashAlertActivity

/**
 * What the flash screen does once a permission is granted: kind 0 (camera) stores call flash on,
 * kind 1 (contacts) opens the contact picker for the chosen pattern; its result recounts the
 * chosen contacts.
 */
class FlashPermissionCallback(val activity: FlashAlertActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            PrefsUtil.putBoolean(TaggedHolder.getInstance()!!.value as SharedPreferences, "call.flash", true)
        } else {
            val intent = Intent(activity, ContactFlashActivity::class.java)
            intent.putExtra("arg_flash_type", activity.flashMode)
            activity.resultLauncher.launch(intent)
        }
        return Unit
    }
}
