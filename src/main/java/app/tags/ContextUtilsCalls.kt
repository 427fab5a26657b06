package app.tags

import android.telecom.PhoneAccountHandle
import app.call.ActionRunner
import org.priroto.phone.activities.SimpleActivity

/**
 * Calls [number] through [handle] (null: the system picks the account): a direct call once the
 * call permission (code 9) is granted, else the dialer with the number filled in. app/call/ActionRunner
 * kind 6 builds and launches the intent. (Kept beside ContextUtils, which the start path compiles
 * without the call code.)
 */
fun ContextUtils.startCall(activity: SimpleActivity, number: String, handle: PhoneAccountHandle?) {
    // Permission request 9 comes first; granted decides between a direct call and the prefilled
    // dialer.
    activity.handlePermission(9) { granted -> ActionRunner(number, handle, activity, 6).apply2(granted) }
}
