// Stands in for the renamed soft-keyboard control of the served androidx.core insets controller.
package input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardControl(@JvmField val view: View) {
    fun show() {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }

    fun hide() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
