package callbacks

import androidx.appcompat.app.AlertDialog
import app.core.TaggedAdapter

/**
 * Told the dialog that setupDialogStuff made; kind picks what the target does with it. Kind 8:
 * the storage-access confirmation (app.core.TaggedAdapter kind 25) keeps it in secondary.
 */
class DialogCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        when (kind) {
            8 -> (target as TaggedAdapter).secondary = dialog
        }
    }
}
