package app.ui.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.binding.ExportCallback
import app.call.ActionRunner
import app.layouts.ExportHistoryBinding
import com.rendanex.myphotodialer.dialcolor.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Asks for the file name of a call history export, "call_history_<date>" at first; the
 * ok button (app/call/ActionRunner kind 8, DialogClickListener kind 1) hands "<name>.json" on to
 * [callback].
 */
class ExportCallHistoryDialog(@JvmField val activity: Activity, @JvmField val callback: ExportCallback) {
    /**
     * Declared before the init block, so it is already inflated when init fills in the name.
     */
    @JvmField val binding = ExportHistoryBinding.inflate(activity.layoutInflater)

    init {
        // Locale.US keeps the digits ASCII. Underscores replace ':' and spaces, which some file
        // systems reject in names.
        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())
        binding.filename.setText(activity.getString(R.string.call_history) + "_" + date)
        // The buttons get null listeners here; their handling is set once the dialog is shown.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.export_call_history)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // An AlertDialog creates its buttons only on show, so the ok handler can be attached only
        // from here.
        dialog.setOnShowListener { ActionRunner(binding, this, callback, 8).apply2(dialog) }
        dialog.show()
    }
}
