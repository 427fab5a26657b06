package permissionrequest

import androidx.activity.ComponentActivity
import requester.ContactRequester

/**
 * Only builds a ContactRequester from the arguments; code is passed through unchanged.
 */
object PermissionRequester {
    /** A requester registered with activity; call it before the activity starts. */
    @JvmStatic
    fun request(
        activity: ComponentActivity,
        permissions: Array<String>,
        onDenied: ((Int) -> Unit)?,
        openSetting: () -> Unit,
        onGranted: () -> Any?,
        code: Int,
    ): ContactRequester = ContactRequester(activity, permissions, onDenied, openSetting, onGranted, code)
}
