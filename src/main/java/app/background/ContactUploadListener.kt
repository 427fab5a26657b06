/*
 * Reports upload callbacks into the activity's progress dialog and, on click, opens the contact
 * whose id the activity holds. Success and failure skip all UI work once the activity is
 * finishing, and a null dialog is skipped throughout.
 */
package app.background

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import app.base2.ClickListener
import app.resources.UploadListener
import com.rendanex.ui.bg.BackgroundListActivity

class ContactUploadListener(val activity: BackgroundListActivity) : UploadListener, ClickListener {
    override fun onFailed(exception: Exception) {
        Log.d("BackgroundListActivity", "onFailed: $exception")
        if (!activity.isFinishing) {
            val progressDialog = activity.progressDialog
            progressDialog?.dismiss()
            Toast.makeText(activity, exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(result: Any?) {
        // The cast throws if the result is null or not a String, before any logging or UI work.
        val path = result as String
        Log.d("BackgroundListActivity", "onSuccess: $path")
        if (!activity.isFinishing){
            val progressDialog = activity.progressDialog
            progressDialog?.showProgress(path)
        }
    }

    /**
     * Unlike the other two callbacks, this one does not check isFinishing.
     */
    override fun onProgress(progress: Int, id: String) {
        val progressDialog = activity.progressDialog
        progressDialog?.setProgressValue(progress)
    }

    override fun onClick(v: View?) {
        // Launches through permissionsLauncher a VIEW intent on the contact URI with the id
        // appended, e.g. contactId 42 gives the contacts content URI followed by /42.
        activity.permissionsLauncher.launch(
            Intent(
                "android.intent.action.VIEW",
                Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_URI,
                    activity.contactId.toString()
                )
            )
        )
    }
}
