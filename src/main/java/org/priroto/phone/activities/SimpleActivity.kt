package org.priroto.phone.activities

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import telecom.TelecomUtils

/** Base of the dialer's screens: asks for a runtime permission by its code and reports the answer. */
open class SimpleActivity : AppCompatActivity() {
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /** Calls [callback] with true at once when the permission is held, else after the user answered. */
    fun handlePermission(permissionId: Int, callback: (Boolean) -> Unit) {
        if (TelecomUtils.hasPermission(this, permissionId)) {
            callback(true)
        } else {
            permissionCallback = callback
            ActivityCompat.requestPermissions(this, arrayOf(TelecomUtils.permissionOf(permissionId)), PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            val callback = permissionCallback
            permissionCallback = null
            callback?.invoke(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    companion object {
        private const val PERMISSION_REQUEST = 100
    }
}
