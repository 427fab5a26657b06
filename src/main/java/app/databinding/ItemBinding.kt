package app.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** A person row of a call list: the row and the text that shows who it is. */
class ItemBinding(private val rootView: ConstraintLayout, @JvmField val itemName: TextView) : ViewBinding {
    /**
     * Returns the row the binding was built with, as ViewBinding requires.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
