// Stands in for Compose foundation's private effect of collectIsPressedAsState: collects the
// source's interactions and keeps the state true while a press is still held.
package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.function.types.TwoArgAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BooleanStateEffect(
    private val source: InteractionSource,
    private val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : TwoArgAction {
    private val block: suspend CoroutineScope.() -> Unit = {
        val presses = ArrayList<PressInteraction.Press>()
        source.interactions.collect { interaction: Interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            state.value = presses.isNotEmpty()
        }
    }

    // Called with the scope and the continuation, as a suspend lambda is.
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?): Any? = (block as (Any?, Any?) -> Any?)(first, second)
}
