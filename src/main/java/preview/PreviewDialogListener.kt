package preview

import android.view.View
import app.preview.KeypadPreviewClickListener
import com.rendanex.ui.dialer.KeypadPreviewActivity

/**
 * Button of the keypad preview's dialogs: kind 0 (OK on the apply prompt shown on back) applies the
 * keypad as the apply button does; kind 1 (OK on the applied message) closes the preview.
 */
class PreviewDialogListener(@JvmField val activity: KeypadPreviewActivity, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Reuses the apply button's listener (kind 1), so both paths apply the keypad the same
            // way.
            0 -> KeypadPreviewClickListener(activity, 1).onClick(view)
            else -> activity.finish()
        }
    }
}
