// Stands in for Compose foundation's TextFieldKeyInput (internal to its module, so code outside it
// cannot name it): wraps one and hands on, through reflection, the parts that app.callbacks.
// ActionInvoker's key kind (a copy of its key-event processing) reads: the dead-key combiner, the
// prepared-selection state, editable, apply(commands), the key mapping (a KeyCommand as its ordinal
// + 1, 0 for none), the layout result, the value, the offset mapping, onValueChange and the undo
// manager.
package app.text

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class KeyInputHandler(@JvmField val real: Any) {
    class DeadKey(private val combiner: Any) {
        var pendingDeadChar: Int?
            get() = deadKeyCode.get(combiner) as Int?
            set(value) = deadKeyCode.set(combiner, value)
    }

    class PreparedState(@JvmField val real: Any) {
        /** The remembered x of vertical moves. */
        var pending: Float?
            get() = cachedX.get(real) as Float?
            set(value) = cachedX.set(real, value)
    }

    class KeyMapper(private val mapping: Any) {
        fun mapKey(event: android.view.KeyEvent): Int = ((call(mapMethod, mapping, event) as Enum<*>?)?.ordinal ?: -1) + 1
    }

    class InputHolder(private val state: Any) {
        /** The text layout of the field (TextLayoutResultProxy), null before the first layout. */
        fun connection(): Any? = call(layoutResult, state)
    }

    class Session(private val undoManager: Any) {
        /** Set: the next change makes an undo snapshot. */
        var active: Boolean
            get() = forceNextSnapshot.getBoolean(undoManager)
            set(value) = forceNextSnapshot.setBoolean(undoManager, value)
    }

    val deadKey: DeadKey get() = DeadKey(field("keyCombiner").get(real)!!)
    val stateHolder: PreparedState get() = PreparedState(field("preparedSelectionState").get(real)!!)
    val editable: Boolean get() = field("editable").getBoolean(real)
    val keyMapper: KeyMapper get() = KeyMapper(field("keyMapping").get(real)!!)
    val inputHolder: InputHolder get() = InputHolder(field("state").get(real)!!)
    val snapshot: TextFieldValue get() = field("value").get(real) as TextFieldValue
    val config: OffsetMapping get() = field("offsetMapping").get(real) as OffsetMapping
    @Suppress("UNCHECKED_CAST")
    val output: (TextFieldValue) -> Unit get() = field("onValueChange").get(real) as (TextFieldValue) -> Unit
    val session: Session? get() = field("undoManager").get(real)?.let { Session(it) }

    fun dispatch(commands: List<EditCommand>) {
        call(applyMethod, real, commands)
    }

    companion object {
        @JvmField val type: Class<*> = Class.forName("androidx.compose.foundation.text.TextFieldKeyInput")
        private val deadKeyCode = Class.forName("androidx.compose.foundation.text.DeadKeyCombiner")
            .getDeclaredField("deadKeyCode").apply { isAccessible = true }
        private val cachedX = Class.forName("androidx.compose.foundation.text.selection.TextPreparedSelectionState")
            .getDeclaredField("cachedX").apply { isAccessible = true }
        private val forceNextSnapshot = Class.forName("androidx.compose.foundation.text.UndoManager")
            .getDeclaredField("forceNextSnapshot").apply { isAccessible = true }
        private val mapMethod = Class.forName("androidx.compose.foundation.text.KeyMapping")
            .getMethod("map-ZmokQxo", android.view.KeyEvent::class.java)
        private val layoutResult = Class.forName("androidx.compose.foundation.text.LegacyTextFieldState")
            .getMethod("getLayoutResult")
        private val applyMethod = type.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }

        private fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }

        fun call(method: Method, target: Any?, vararg args: Any?): Any? =
            try {
                method.invoke(target, *args)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
    }
}
