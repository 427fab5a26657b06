/*
 * Binds the export call history dialog layout: a LinearLayout root that holds the file name field
 * the export ok button reads.
 */
package app.layouts

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.rendanex.myphotodialer.dialcolor.R

/** Layout dialog_export_call_history: the file name field. */
class ExportHistoryBinding(private val rootView: LinearLayout, @JvmField val filename: EditText) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ExportHistoryBinding {
            // Inflated with no parent, so whoever shows the dialog must add the root itself.
            val root = inflater.inflate(R.layout.dialog_export_call_history, null, false) as LinearLayout
            // Both the cast and the id lookup rely on the layout keeping this root type and field
            // id.
            return ExportHistoryBinding(root, root.findViewById(R.id.export_call_history_filename))
        }
    }
}
