/*
 * Failure callback for TestActivity that appends "/err" to updateButton's text; both mode branches
 * do the same, and nothing happens while updateButton is null.
 */
package app.dialog

import com.rendanex.ui.dash.TestActivity
import com.google.android.gms.tasks.OnFailureListener

class FailureListener(
    private val activity: TestActivity, private val mode: Int
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (mode) {
            0 -> {
                if (null != activity.updateButton) activity.updateButton?.text =
                    "${activity.updateButton?.text}/err"
            }
            else -> {
                if (null != activity.updateButton) activity.updateButton?.text =
                    "${activity.updateButton?.text}/err"
            }
        }
    }
}
