package app.dialer.actions

import android.net.Uri
import android.provider.ContactsContract
import android.content.Context
import app.binding2.CallActivityBinding
import app.dialer.export.ExportBlockedNumbersDialog
import app.dialer.export.ExportDialogBinding
import app.function.types.Callback
import paths.humanizePath
import com.rendanex.model.CallPoster
import org.priroto.phone.activities.CallActivity
import permissions.PermissionUtils

/**
 * Runnable whose body is picked by kind; first and second are cast per kind.
 */
class DispatchCallback(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable,
    (Any?) -> Unit {
    /** Kind 15: the folder picked for the blocked-number export is kept on the dialog and shown. */
    override fun invoke(value: Any?) {
        // Only kind 15 handles a value; every other kind ignores it.
        when (kind) {
            15 -> {
                val dialog = second as ExportBlockedNumbersDialog
                // The raw path is stored on the dialog, while the label shows its readable form.
                dialog.primary = value
                (first as ExportDialogBinding).folder.text = (dialog.secondary as Context).humanizePath(value as String)
            }
        }
    }

    override fun run() {
        when (kind) {
            // Off the main thread: the contact's numbers, separators stripped, go to the callback.
            21 -> (second as Callback).apply2(first)
            // The call screen is laid out: the keypad slides in from its own height below.
            18 -> {
                val activity = first as CallActivity
                // A wrapper that has not been laid out yet has height 0, which leaves no offset.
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
                    // The activity may have no live background by now, and then the poster is
                    // dropped.
                    val live = activity.liveFragment ?: return@runOnUiThread
                    // Marked as pending before the style load is posted.
                    activity.liveBgPending = true
                    live.postLoadStyle(poster.bgType, poster.bgPath, poster.bgThumb)
                }
            }
        }
    }

    private fun contactIdOf(activity: CallActivity, number: String): Long {
        // An empty number or a missing contacts permission means an unknown caller, so no lookup
        // runs.
        if (number.isEmpty() ||
            !PermissionUtils.hasPermissions(activity, arrayOf(android.Manifest.permission.READ_CONTACTS))
        ) return CallPoster.UNKNOWN_ID
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        activity.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.CONTACT_ID), null, null, null)
            ?.use { if (it.moveToFirst()) return it.getLong(0) }
        return CallPoster.UNKNOWN_ID
    }
}
