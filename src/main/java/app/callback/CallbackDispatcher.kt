package app.callback

import android.util.Log
import androidx.activity.result.ActivityResultCallback

/**
 * One callback for several screens; kind picks the branch and target must be of the type that
 * branch casts to. Kind 7: the magazine detail's activity result, which that screen never
 * launches.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> Log.d("MagazingDetailActivity", "result: $result")
        }
    }
}
