package org.priroto.phone.activities

import android.content.Intent
import app.binding.ActivityHost
import app.dialer.actions.AppConfigs
import app.dialer.actions.CallActionHandler

/**
 * Picks the phone account for a call to [number] once the phone-state permission (code 15) is
 * granted: the intent's own account, the one remembered for the number, the default one, or the
 * user's choice (CallActionHandler kind 0); [callback] gets the PhoneAccountHandle. (Beside
 * AppConfigs, which compiles without the call code.)
 */
fun AppConfigs.launchIntent(activity: ActivityHost, intent: Intent?, number: String, callback: (Any?) -> Any?) {
    activity.handlePermission(15) { granted -> CallActionHandler(activity, intent, callback, number, 0).invoke(granted) }
}
