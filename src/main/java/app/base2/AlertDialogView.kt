package app.base2

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.dialog.DashClickListener
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.dash.DashActivity
import ui.binding.ButtonPanelBinding

/**
 * The dashboard's guide to the dialer (kind 2): its button closes the guide and opens the dialer.
 */
class AlertDialogView(private val activity: DashActivity, themeResId: Int, val kind: Int) :
    BaseDialog(activity, themeResId) {
    /** Runs after the dialog closed on its button. */
    var listener: DashClickListener = DashClickListener(activity, 0)

    override fun inflateBinding() {
        // Inflated without a parent, so the root's own layout params are not applied; BaseDialog
        // sizes the window instead.
        val root = layoutInflater.inflate(R.layout.dialog_guide, null as ViewGroup?, false) as LinearLayout
        binding = ButtonPanelBinding(root, root.findViewById<Button>(R.id.btnOpenDialer))
    }

    override fun setupViews() {
        (binding as ButtonPanelBinding).button.setOnClickListener {
            // Closes the guide before the listener runs, so nothing the listener opens sits under
            // it.
            dismiss()
            listener.onClick(it)
        }
    }
}
