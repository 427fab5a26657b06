package org.priroto.phone.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.click.handlers.ClickDispatcher
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Explains why calls need the phone permission and asks for it; closes with RESULT_OK once it
 * is granted.
 */
class PhonePermissionActivity : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_permission)
        findViewById<View>(R.id.phone_permission_allow).setOnClickListener(ClickDispatcher(27, this))
    }

    fun requestPhonePermission() {
        // handlePermission answers at once when the permission is already held, so the screen can
        // close right after the tap.
        handlePermission(15) { granted ->
            if (granted) {
                // RESULT_OK is set only on a grant. A refusal keeps the screen open for another
                // try, and leaving it by back gives the caller RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
