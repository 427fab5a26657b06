package org.priroto.phone.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import telecom.TelecomUtils

/** Base of the dialer's screens: asks for a runtime permission by its code and reports the answer. */
open class SimpleActivity : AppCompatActivity() {
    /**
     * Only one request can be pending. A second call before the answer replaces the first
     * callback, which is then never run.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /** Calls [callback] with true at once when the permission is held, else after the user answered. */
    fun handlePermission(permissionId: Int, callback: (Boolean) -> Unit) {
        if (TelecomUtils.hasPermission(this, permissionId)) {
            // Runs synchronously, before handlePermission returns.
            callback(true)
        } else {
            permissionCallback = callback
            // One permission per request, so grantResults[0] is its answer.
            ActivityCompat.requestPermissions(this, arrayOf(TelecomUtils.permissionOf(permissionId)), PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            // Cleared before invoking, so the callback may start a new request without that
            // request's callback being wiped afterwards.
            val callback = permissionCallback
            permissionCallback = null
            // An interrupted request arrives with empty results and counts as a refusal.
            callback?.invoke(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /** Gets the folder tree the user granted (or null) after an OPEN_DOCUMENT_TREE request (code 1001). */
    @JvmField var pendingTreeAccess: ((Uri?) -> Unit)? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_TREE_REQUEST) {
            val callback = pendingTreeAccess
            pendingTreeAccess = null
            // A cancelled pick, or a result without data, hands on null.
            callback?.invoke(if (resultCode == RESULT_OK) data?.data else null)
        }
    }

    companion object {
        /**
         * Public so the code that opens the tree picker can use the code this class checks.
         */
        const val OPEN_TREE_REQUEST = 1001
        private const val PERMISSION_REQUEST = 100
    }
}
