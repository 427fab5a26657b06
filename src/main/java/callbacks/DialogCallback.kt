package callbacks

import androidx.appcompat.app.AlertDialog
import app.core.TaggedAdapter
import app.dialer.export.MultiHolder
import app.function.types.Action
import ui.PairBinding

/**
 * Told the dialog that setupDialogStuff made; kind picks what the target does with it. Kind 8:
 * the storage-access confirmation (app.core.TaggedAdapter kind 25) keeps it in secondary. Kind 7:
 * the call confirmation (MultiHolder kind 28): its phone icon runs the call action, then closes it.
 */
class DialogCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (AlertDialog) -> Unit {
    /**
     * The casts assume target matches kind; a mismatch throws ClassCastException. Other kinds do
     * nothing.
     */
    override fun invoke(dialog: AlertDialog) {
        when (kind) {
            8 -> (target as TaggedAdapter).secondary = dialog
            // Kind 7 wires the phone icon.
            7 -> {
                val holder = target as MultiHolder
                (holder.tertiary as PairBinding).second.setOnClickListener {
                    (holder.secondary as Action?)?.invoke()
                    // The dialog is dismissed after the action, even when secondary holds no
                    // action and nothing ran.
                    dialog.dismiss()
                }
            }
        }
    }
}
