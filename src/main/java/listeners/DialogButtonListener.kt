package listeners

import android.content.DialogInterface
import app.core.TaggedAdapter

/**
 * A button of the storage-access confirmation (app.core.TaggedAdapter kind 25): kind 0 (OK) runs
 * the confirmed callback held in primary, kind 1 (cancel) only closes the dialog.
 */
class DialogButtonListener(@JvmField val target: TaggedAdapter, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before the callback runs. Every kind except 0 only dismisses it.
        dialog.dismiss()
        // For kind 0, primary must hold a Runnable or this throws ClassCastException.
        if (kind == 0) (target.primary as Runnable).run()
    }
}
