package app.callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.rendanex.ui.magazing.MagazingDetailActivity

/**
 * One callback for several screens; kind picks the branch and target must be of the type that
 * branch casts to. The same kinds stand in g0.g_2, which does not compile yet; once it does, the
 * callers can point at it instead.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Kinds other than 7 do nothing.
        when (kind) {
            7 -> {
                // Kind 7 must be given an ActivityResult; target must be a MagazingDetailActivity.
                result as ActivityResult
                val magazingActivity = target as MagazingDetailActivity
                // Only an OK result with a path shows that background; any other outcome closes
                // the screen.
                val path = if (result.resultCode == -1) result.data?.getStringExtra("arg_result_path") else null
                if (path != null) {
                    magazingActivity.bgUrl = path
                    magazingActivity.applyLiveBg(path)
                } else {
                    magazingActivity.finish()
                }
            }
        }
    }
}
