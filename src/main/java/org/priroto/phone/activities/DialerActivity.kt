package org.priroto.phone.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.binding.ActivityHost
import app.call.TextInputCallback
import app.dialer.actions.AppConfigs
import com.rendanex.myphotodialer.dialcolor.R
import telecom.TelecomUtils

/**
 * Takes ACTION_CALL with a tel: number: picks the phone account (the intent's, the one saved
 * for the number, the default one, or the user's choice) and has Telecom place the call.
 */
class DialerActivity : ActivityHost() {
    /** The tel: URI being called. */
    var callUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        // Anything other than ACTION_CALL with data is refused with a toast, and the screen
        // closes.
        if (intent.action != Intent.ACTION_CALL || data == null) {
            TelecomUtils.showToast(this, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
            finish()
            return
        }
        callUri = data
        // The scheme-specific part may be URI-encoded; decoding turns "%2B123" into "+123".
        val number = Uri.decode(data.schemeSpecificPart)
        AppConfigs.launchIntent(this, intent, number, TextInputCallback(24, this))
    }
}
