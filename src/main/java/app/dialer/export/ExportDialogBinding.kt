package app.dialer.export

import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import org.priroto.commons.views.MyTextView

/** Layout dialog_export_blocked_numbers: the file name field, the folder and its label. */
class ExportDialogBinding(
    private val rootView: ScrollView,
    @JvmField val input: TextInputEditText,
    @JvmField val folder: MyTextView,
    @JvmField val folderLabel: MyTextView,
) : ViewBinding {
    /**
     * Returns the scroll view the binding was built with, as ViewBinding requires.
     */
    override fun getRoot(): ScrollView = rootView
}
