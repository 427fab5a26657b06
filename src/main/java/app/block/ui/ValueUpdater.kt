package app.block.ui

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange: kind 1 writes each new value into [state] (ChangeRecorder kind 5,
 * the number field).
 */
class ValueUpdater(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Every value, null included, replaces the state's value.
        state.value = value
        return Unit
    }
}
