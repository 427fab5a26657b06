// Stands in for material's DropdownMenuEndIconDelegate (package-private in the served material 1.4.0):
// the exposed-dropdown end icon that follows its popup.
package endicon

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

abstract class DropdownDelegate(textInputLayout: TextInputLayout, @JvmField val autoCompleteView: AutoCompleteTextView) :
    EndIconDelegate(textInputLayout) {
    @JvmField var popupShowing = false

    /** Shows the end icon checked while the popup is open. */
    abstract fun updatePopupState(showing: Boolean)
}
