/*
 * Installs a long-press drag gesture on a pointer input scope that adds numbers to a shared
 * blocked set. Each call creates two refs, the anchor and the last number, and hands them to the
 * start, move and stop callbacks, so the three share them while this pointer block runs. The
 * setter fills both refs when a press lands, the selector reads them on each move, and the stop
 * handler receives the anchor and offset state.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import app.drag.DragStopHandler
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListState as ThemedAppIconHolder
import androidx.compose.ui.hapticfeedback.HapticFeedback as IndicationSource
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import kotlin.jvm.internal.Ref

class BlockedNumberCollector(
    val offsetState: MutableState<Float>,
    val continuation: (Boolean) -> Unit,
    val store: ThemedAppIconHolder,
    val blockedSet: MutableState<Set<Long>>,
    val listener: IndicationSource,
    val maxUndoCount: Float,
    val candidates: List<Long>,
    val forward: Boolean
) : suspend (PointerScope) -> Unit {
    override suspend fun invoke(state: PointerScope) {
        val anchorRef = Ref.ObjectRef<Long?>()
        val lastNumber = Ref.ObjectRef<Long?>()
        val stopHandler = DragStopHandler(anchorRef, offsetState, continuation)
        val setter = BlockedNumberSetter(
            continuation,
            store,
            blockedSet,
            listener,
            anchorRef,
            lastNumber
        )
        val selector = BlockedNumberSelector(
            anchorRef,
            store,
            offsetState,
            maxUndoCount,
            lastNumber,
            blockedSet,
            candidates,
            forward
        )
        // The arguments follow detectDragGesturesAfterLongPress order (start, end, cancel, drag),
        // so drag end and drag cancel share one handler.
        state.detectDragGesturesAfterLongPress(
            setter, stopHandler, stopHandler, selector
        )
    }

}
