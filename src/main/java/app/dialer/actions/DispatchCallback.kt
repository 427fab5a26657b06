package app.dialer.actions

import android.net.Uri
import android.provider.ContactsContract
import app.binding2.CallActivityBinding
import com.rendanex.model.CallPoster
import org.priroto.phone.activities.CallActivity
import permissions.PermissionUtils

/**
 * Runnable whose body is picked by kind; first and second are cast per kind.
 */
class DispatchCallback(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The call screen is laid out: the keypad slides in from its own height below.
            18 -> {
                val activity = first as CallActivity
                activity.translationOffset = (second as CallActivityBinding).dialpadWrapper.height.toFloat()
            }
            // Off the main thread: the poster of the caller of number (their own, the shared one or
            // their photo; an unknown number gets the shared or default one) goes to the live
            // background.
            19 -> {
                val number = first as String
                val activity = second as CallActivity
                val poster = CallPoster.loadStyle(contactIdOf(activity, number))
                activity.runOnUiThread {
                    val live = activity.liveFragment ?: return@runOnUiThread
                    activity.liveBgPending = true
                    live.postLoadStyle(poster.bgType, poster.bgPath, poster.bgThumb)
                }
            }
        }
    }

    private fun contactIdOf(activity: CallActivity, number: String): Long {
        if (number.isEmpty() ||
            !PermissionUtils.hasPermissions(activity, arrayOf(android.Manifest.permission.READ_CONTACTS))
        ) return CallPoster.UNKNOWN_ID
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        activity.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.CONTACT_ID), null, null, null)
            ?.use { if (it.moveToFirst()) return it.getLong(0) }
        return CallPoster.UNKNOWN_ID
    }
}
