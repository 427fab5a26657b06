/*
 * Handles the three keypad preview buttons, chosen by action: picking an image keypad through the
 * activity's result launcher, applying the previewed keypad, and resetting the preview. Apply
 * saves the style to TaggedHolder directly when allowed. Otherwise it opens DialerGuideDialog with
 * an AdUnlockListener, which completes the save.
 */
package app.preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callspeaker.DialerGuideDialog
import app.tags.TaggedHolder
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.keypad.image.ImageKeypadListActivity
import dialer.keypad.DialpadFragment
import dialer.keypad.ImageKeypadFragment

class KeypadPreviewClickListener(
    val activity: KeypadPreviewActivity,
    val action: Int // 0 = pick, 1 = apply, anything else = reset
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // Pick
                activity.backgroundPickerLauncher.launch(Intent(activity, ImageKeypadListActivity::class.java))
            }
            1 -> { // Apply
                val defaultKeypadType = KeypadPreviewActivity.defaultKeypadType
                // A null premiumManager counts as not pro.
                val isPremium = activity.premiumManager?.isProUnlocked == true

                // Only a path containing _pre needs unlocking, and a null path applies directly.
                // Example: without pro, a path with _pre opens the dialog, while one without it is
                // saved at once.
                if (isPremium || activity.imagePath?.contains("_pre") != true) {
                    TaggedHolder.getInstance().apply {
                        setKeypadTryAt(0)
                        setKeypadType(activity.keypadType)
                        setKeypadPath(activity.imagePath)
                    }
                    activity.showAppliedDialog()
                } else {
                    // Stored on the activity so that AdUnlockListener can show progress, dismiss
                    // it or report a missing ad on this same dialog.
                    activity.keypadController = DialerGuideDialog(activity, AdUnlockListener(activity)).apply {
                        create()
                        show()
                    }
                }
            }
            else -> { // Reset
                activity.isDefaultStyle = false
                // Only the try time is cleared in TaggedHolder; the saved type and path there are
                // left as they were.
                TaggedHolder.getInstance().setKeypadTryAt(0)
                activity.keypadType = 0
                activity.imagePath = ""
                activity.supportFragmentManager.beginTransaction().apply {
                    replace(R.id.frmKeypad, if (activity.keypadType == 1) {
                        ImageKeypadFragment().apply {
                            arguments = Bundle().apply {
                                putString("arg_style_path", this@KeypadPreviewClickListener.activity.imagePath)
                                putBoolean("arg_preview", true)
                            }
                        }
                    } else DialpadFragment())
                    commit()
                }
            }
        }
    }
}
