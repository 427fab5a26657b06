// Stands in for Compose foundation's TextFieldSelectionManager (internal to its module): the text
// field's value and change callback, its layout, its focus, and where a selecting drag began.
package selection

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

class SelectionManager(private var current: TextFieldValue, @JvmField val onValueChange: (TextFieldValue) -> Unit) {
    /** The field's state: its layout as last measured, null before the first layout. */
    class State {
        @JvmField var layout: TextLayoutResult? = null

        fun layoutResult(): TextLayoutResult? = layout
    }

    @JvmField var enabled = true
    @JvmField var state: State? = null
    @JvmField var focusRequester: FocusRequester? = null

    /** Where the selecting press went down, and the text offset the drag keeps as its anchor (-1: none yet). */
    var dragBeginPosition: Offset = Offset.Zero
    @JvmField var dragBeginOffset = -1

    /** Set once the field shows a selection; [toolbarShown] as well when the floating toolbar goes with it. */
    var selecting = false
        private set
    var toolbarShown = false
        private set

    fun isEnabled(): Boolean = enabled

    fun value(): TextFieldValue = current

    fun enterSelectionMode(showToolbar: Boolean) {
        selecting = true
        toolbarShown = showToolbar
    }

    /** Takes [value] as the field's value and tells the field when it changed. */
    fun update(value: TextFieldValue) {
        if (value != current) {
            current = value
            onValueChange(value)
        }
    }
}
