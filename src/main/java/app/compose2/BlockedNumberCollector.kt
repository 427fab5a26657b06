package app.compose2

import android.support.v4.media.session.GestureLoop
import androidx.compose.runtime.MutableState
import app.drag.DragStopHandler
import app.feedback.IndicationSource
import app.gestures.DragDefaults
import app.gestures.DragGestureBlock
import app.holder.ThemedAppIconHolder
import app.input.PointerScope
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
        // Fresh refs for each invocation, shared by setter, selector and stop handler, so what
        // drag start stores is what later moves read.
        val anchorRef = Ref.ObjectRef<Long?>()
        val lastNumber = Ref.ObjectRef<Long?>()
        val stopHandler = DragStopHandler(anchorRef, offsetState, continuation)
        // The setter writes anchorRef and lastNumber; the selector reads both and advances
        // lastNumber.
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
        val threshold = DragDefaults.threshold
        // The same stop handler fills two slots of the block, so both paths run identical code.
        GestureLoop.runGestures(
            state,
            DragGestureBlock(setter, stopHandler, stopHandler, selector, null)
        )
    }

}
