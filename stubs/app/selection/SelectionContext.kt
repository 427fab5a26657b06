// Stands in for Compose foundation's TextFieldPreparedSelection (internal to its module): makes the
// served one from the field's value, offset mapping, layout result and prepared-selection state, and
// reads its text and selection through reflection.
package app.selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.text.KeyInputHandler

class SelectionContext(
    snapshot: TextFieldValue,
    config: OffsetMapping,
    connection: Any?,
    state: KeyInputHandler.PreparedState
) {
    @JvmField val real: Any = constructor.newInstance(snapshot, config, connection, state.real)

    /** The text as the commands left it. */
    val range: AnnotatedString get() = KeyInputHandler.call(annotatedString, real) as AnnotatedString

    val selection: TextRange
        get() {
            val packed = KeyInputHandler.call(selectionMethod, real) as Long
            return TextRange((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
        }

    private companion object {
        val type: Class<*> = Class.forName("androidx.compose.foundation.text.selection.TextFieldPreparedSelection")
        val constructor = type.getConstructor(
            TextFieldValue::class.java, OffsetMapping::class.java,
            Class.forName("androidx.compose.foundation.text.TextLayoutResultProxy"),
            Class.forName("androidx.compose.foundation.text.selection.TextPreparedSelectionState")
        )
        val annotatedString = type.getMethod("getAnnotatedString")
        val selectionMethod = type.getMethod("getSelection-d9O1mEE")
    }
}
