package bindings

import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding

/** A dialog listing radio choices: its root and the group that holds the choices. */
class DialogBinding(private val rootView: View, @JvmField val radioGroup: RadioGroup) : ViewBinding {
    /**
     * Returns the dialog's whole layout; the choices are read through radioGroup.
     */
    override fun getRoot(): View = rootView
}
