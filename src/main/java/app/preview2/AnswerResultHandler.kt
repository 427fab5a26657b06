/*
 * Applies the results of screens launched from the caller preview activity. Kind 0 handles a
 * background pick: it either resets the contact's background to its default poster or copies a
 * returned path, thumbnail and type onto the contact, then refreshes the background fragment. Any
 * other kind installs a returned answer button: it shows the button in the answer-method
 * container, saves it as the shared style and sets the activity's own result. Both paths stop at
 * once on a result code other than -1 or when there is no data intent.
 */
package app.preview2

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import compat.IntentUtils
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.caller.CallerPreviewActivity
import incall.CallStateHolder
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as ResultCallback

/**
 * Works directly on the given activity's fields; the handler keeps no state of its own beyond kind
 * and activity.
 */
class AnswerResultHandler(
    @JvmField val activity: CallerPreviewActivity,
    @JvmField val kind: Int,
) : ResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // The cast throws ClassCastException if the callback receives anything other than an
        // ActivityResult.
        val activityResult = result as ActivityResult
        when (kind) {
            0 -> {
                if (activityResult.resultCode != -1) return
                // The launching flag is cleared only for a -1 result, because every other result
                // returns on the line above.
                activity.backgroundLaunching = false
                Log.d("DialerPreviewActivity", ":backgroundLauncher ok")
                val data = activityResult.data ?: return
                if (data.getBooleanExtra("arg_rest", false)) {
                    // Reset the background to the contact's default poster
                    val contactId = activity.contact!!.contactId
                    // The default poster's thumbnail, path and type are copied onto the contact
                    // one field at a time, and then the fragment is redrawn from them.
                    val default = CallPoster.defaultCallPoster(contactId)
                    val activeCallerId = activity.contact
                    if (activeCallerId != null) {
                        activeCallerId.bgThumb = default.bgThumb
                        activeCallerId.bgPath = default.bgPath
                        activeCallerId.bgType = default.bgType
                    }
                    activity.updateBgFragment()
                    return
                }
                val bgPath = data.getStringExtra("arg_result_path")
                val bgThumb = data.getStringExtra("arg_result_thumb")
                // A missing type extra falls back to 1.
                val bgType = data.getIntExtra("arg_bg_type", 1)
                // A missing or empty path shows an error toast and leaves the contact unchanged,
                // while a missing thumbnail is stored as an empty string.
                if (bgPath.isNullOrEmpty()) {
                    Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                    return
                }
                val activeCallerId = activity.contact
                if (activeCallerId != null) {
                    activeCallerId.bgThumb = bgThumb ?: ""
                    activeCallerId.bgPath = bgPath
                    activeCallerId.bgType = bgType
                }
                activity.updateBgFragment()
            }
            else -> {
                // Results that arrive once the activity is finishing or destroyed are dropped, so
                // no fragment transaction is started on it.
                if (activity.isFinishing || activity.isDestroyed) return
                if (activityResult.resultCode != -1) return
                val data = activityResult.data ?: return
                if (!data.hasExtra("arg_answer_button")) return
                val parcelable = IntentUtils.getParcelableExtra(
                    data,
                    "arg_answer_button",
                    AnswerButton::class.java
                ) as AnswerButton? ?: return
                // This flag is set before anything else, so it is always true when it is copied
                // into the result intent below.
                activity.answerButtonChanged = true
                if (activity.callStateHolder == null) {
                    activity.callStateHolder = CallStateHolder(4)
                }
                val buttonFragment = CallStateHolder.newButtonFragment(parcelable)
                val fm = activity.supportFragmentManager
                val b = fm.beginTransaction()
                b.replace(R.id.frmAnswerMethod, buttonFragment)
                b.commit()
                // The shared style object is overwritten field by field and saved, and then
                // refreshInstance reloads it.
                val instance = AnswerButton.style
                instance.answer = parcelable.answer
                instance.reject = parcelable.reject
                instance.type = parcelable.type
                instance.save()
                AnswerButton.refreshInstance()
                // The result tells the screen that opened this preview that the answer button
                // changed.
                val resultIntent = Intent()
                resultIntent.putExtra("arg_answer_button_change", activity.answerButtonChanged)
                activity.setResult(Activity.RESULT_OK, resultIntent)
            }
        }
    }
}
