// Stands in for the User Messaging Platform's device id helper (SDK internals, not served): the
// MD5 of the device's ANDROID_ID, as the SDK logs it for test devices.
package app.dialer

import android.app.Application
import android.provider.Settings
import java.security.MessageDigest

object DeviceIds {
    @JvmStatic
    fun hashedId(application: Application): String {
        val id = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "emulator"
        return MessageDigest.getInstance("MD5").digest(id.toByteArray())
            .joinToString("") { String.format("%02X", it.toInt() and 0xff) }
    }
}
