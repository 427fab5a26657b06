// Stands in for androidx.core's posted keyboard request (SoftwareKeyboardControllerCompat's
// runnable; not public): kind 0 shows the soft keyboard for the view.
package app.defaults

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewTask(@JvmField val kind: Int, @JvmField val view: View) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
        }
    }
}
