/*
 * Serves two roles around one background. As an AdLoader, its onFinish asks the user to confirm
 * applying the style. The confirm button is a new instance whose click returns path, thumbnail and
 * type to the caller and closes the activity.
 */
package app.background

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ads.AdLoader
import app.base2.ClickListener
import app.base2.DialogBuilder
import com.rendanex.model.Bg
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.bg.BackgroundListActivity

class StyleApplyListener(val activity: BackgroundListActivity, val path: String?, val background: Bg) : ClickListener,
    AdLoader {
    override fun onClick(v: View?) {
        val resultData = Intent()
        resultData.putExtra("arg_result_path", path)
        resultData.putExtra("arg_result_thumb", background.thumb)
        resultData.putExtra("arg_bg_type", background.type)
        activity.setResult(Activity.RESULT_OK, resultData)
        activity.finish()
    }

    override fun onFinish() {
        // Requires a non-null path; the cast throws on null.
        val tempPath = path as String
        DialogBuilder(activity).apply {
            setMessage(R.string.msg_apply_style)
            setPositiveButton(
                R.string.btn_apply_style,
                StyleApplyListener(activity, tempPath, background)
            )
            // Cancel only closes the dialog and leaves the activity open.
            setNegativeButton(android.R.string.cancel, null)
        }.create().show()
    }
}
