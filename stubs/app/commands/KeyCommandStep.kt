// Stands in for the command step of Compose foundation's TextFieldKeyInput.process (an internal
// lambda): runs the served one for the key command numbered code (KeyCommand ordinal + 1) on a
// prepared selection; a command that is not consumed clears handled.
package app.commands

import app.selection.SelectionContext
import app.text.KeyInputHandler
import kotlin.jvm.internal.Ref

class KeyCommandStep(code: Int, state: KeyInputHandler, handled: Ref.BooleanRef) : (SelectionContext) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val step = constructor.newInstance(commands[code - 1], state.real, handled) as (Any?) -> Any?

    override fun invoke(context: SelectionContext) {
        step(context.real)
    }

    private companion object {
        val commandType: Class<*> = Class.forName("androidx.compose.foundation.text.KeyCommand")
        val commands: Array<out Any> = commandType.enumConstants
        val constructor = Class.forName("androidx.compose.foundation.text.TextFieldKeyInput\$process\$2")
            .getDeclaredConstructor(commandType, KeyInputHandler.type, Ref.BooleanRef::class.java)
            .apply { isAccessible = true }
    }
}
