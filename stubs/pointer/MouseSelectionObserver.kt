// Stands in for Compose foundation's mouse selection observer of a text field (internal to its
// module): the selection manager it works on, and the selection update that a press and each drag
// of the mouse make.
package pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import selection.SelectionManager
import textsupport.SelectionAdjustment

class MouseSelectionObserver(@JvmField val manager: SelectionManager) {
    /**
     * Selects from the drag's anchor offset to the text offset under [position], widened by
     * [adjustment]. A start, or a drag with no anchor yet (-1), anchors at that offset. Nothing
     * happens before the field has a layout.
     */
    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val layout = manager.state?.layoutResult() ?: return
        val offset = layout.getOffsetForPosition(position)
        if (isStartOfSelection || manager.dragBeginOffset < 0) {
            manager.dragBeginOffset = offset
        }
        val range = adjustment.adjust(layout, manager.dragBeginOffset, offset)
        manager.update(TextFieldValue(value.annotatedString, range, value.composition))
    }
}
