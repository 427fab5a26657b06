// Stands in for material's textfield EndIconDelegate (package-private in the served material 1.4.0):
// an end icon whose shown state follows the text field.
package endicon

import com.google.android.material.textfield.TextInputLayout

abstract class EndIconDelegate(@JvmField val textInputLayout: TextInputLayout) {
    abstract fun updateState(animate: Boolean)
}
