// Stands in for the Mobile Ads SDK's test-device check (internal there) that TaskCompletion's
// visibility reads: no device counts as a test device by itself, and a device's id is the
// upper-case MD5 of its ANDROID_ID, as the SDK prints it for test-device lists.
package app.dialer

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

object PermissionUtil {
    @JvmStatic
    fun alwaysEnabled(): Boolean = false

    @JvmStatic
    fun deviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "emulator"
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
