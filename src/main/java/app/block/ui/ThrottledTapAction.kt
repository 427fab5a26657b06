package app.block.ui

import kotlinx.collections.immutable.ImmutableList
import app.function.impl.ChangeRecorder
import model.ItemKey
import runtime.Clock
import runtime.MutableState
import runtime.getLongValue
import runtime.setLongValue

/**
 * Tap handler: the first tap stores its time and item; a second tap within 200 ms
 * records the item through a [ChangeRecorder] and resets the stored state.
 */
class ThrottledTapAction(
    private val item: ItemKey,
    private val tapState: MutableState<Pair<Long, ItemKey?>>,
    private val clock: Clock,
    private val scope: ImmutableList<ItemKey>,
    private val pendingState: MutableState<Set<Any?>>,
) : Function0<Unit> {
    /**
     * A stored time of -1 means no pending tap.
     */
    override fun invoke() {
        var state = tapState.value
        var delay = clock.getLongValue()
        val recorder = ChangeRecorder(
            scope,
            3,
            pendingState
        )

        if (state.first == -1L) {
            state = Pair(
                System.currentTimeMillis(), item
            )
            // After the first tap the clock value is set to 250 ms; otherwise the value read from
            // the clock is written back unchanged.
            delay = 250L
        } else {
            // Example: first tap at 1000 ms, second at 1150 ms; 1000 + 200 > 1150, so both items
            // are recorded and the state resets. A later second tap leaves the state as it was.
            if ((state.first as Number).toLong() + 200L > System.currentTimeMillis()) {
                recorder(item, state.second!!)
                state = Pair(-1L, null)
            }
        }

        tapState.value = state
        clock.setLongValue(delay)
    }
}
