package app.dialogs

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.binding.ExportCallback
import app.dialer.export.ExportBlockedNumbersDialog
import app.dialer.export.ExportDialogBinding
import app.function.types.Callback
import app.layouts.ExportHistoryBinding
import com.rendanex.myphotodialer.dialcolor.R
import java.io.File

/**
 * The ok button of the export dialogs, by [kind]: 0 blocked numbers (the file "<name>.txt" in the
 * dialog's folder goes to the callback), 1 call history ("<name>.json" goes to the ExportCallback).
 * An empty name keeps the dialog open with a message.
 */
class DialogClickListener(
    @JvmField val binding: Any?,
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val dialog: AlertDialog,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = dialog.context
        val name = when (kind) {
            0 -> (binding as ExportDialogBinding).input.text.toString().trim()
            else -> (binding as ExportHistoryBinding).filename.text.toString().trim()
        }
        // An empty or blank name returns before the dismiss, so the dialog stays open for another
        // try.
        if (name.isEmpty()) {
            Toast.makeText(context, R.string.empty_name, Toast.LENGTH_SHORT).show()
            return
        }
        when (kind) {
            // Kind 0 builds the file in the owner's folder (primary); kind 1 passes only the file
            // name.
            0 -> (callback as Callback).apply2(File((owner as ExportBlockedNumbersDialog).primary as String, "$name.txt"))
            else -> (callback as ExportCallback).onExport("$name.json")
        }
        // The dialog closes only after the callback has the name.
        dialog.dismiss()
    }
}
