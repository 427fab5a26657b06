package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts the screens launch by kind: 3 picks one image or video
 * (input PickVisualMediaRequest, result the picked Uri or null), 5 starts an activity
 * (input Intent, result ActivityResult).
 */
class ResultContract<O>(val kind: Int) : ActivityResultContract<Any?, O>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        3 -> ActivityResultContracts.PickVisualMedia().createIntent(context, input as PickVisualMediaRequest)
        // The intent is launched as given. Kinds other than 3 and 5 throw here.
        5 -> input as Intent
        else -> throw IllegalArgumentException("contract kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): O = when (kind) {
        3 -> ActivityResultContracts.PickVisualMedia().parseResult(resultCode, intent)
        else -> ActivityResult(resultCode, intent)
    } as O
}
