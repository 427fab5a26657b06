package org.priroto.phone.activities

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityHost
import app.dialer.actions.AppConfigs
import app.dialer.actions.CallActionHandler
import telecom.TelecomUtils

/**
 * Picks the phone account for a call to [number] once the phone-state permission (code 15) is
 * held: the intent's own account, the one remembered for the number, the default one, or the
 * user's choice (CallActionHandler kind 0); [callback] gets the PhoneAccountHandle. Without the
 * permission PhonePermissionActivity asks for it first. (Beside AppConfigs, which compiles without
 * the call code.)
 */
fun AppConfigs.launchIntent(activity: ActivityHost, intent: Intent?, number: String, callback: (Any?) -> Any?) {
    val pickAccount = CallActionHandler(activity, intent, callback, number, 0)
    if (TelecomUtils.hasPermission(activity, 15)) {
        // When the permission is already held, the account is picked at once, without the
        // permission screen.
        pickAccount.invoke(true)
    } else {
        activity.activityResultRegistry.register("phone_permission", ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK counts as denied, yet the account is still picked,
            // with false.
            pickAccount.invoke(it.resultCode == Activity.RESULT_OK)
        }.launch(Intent(activity, PhonePermissionActivity::class.java))
    }
}
