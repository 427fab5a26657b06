// Hands on, under the shrunk name, to Compose foundation's drag and awaitTouchSlopOrCancellation
// for pointer.PointerScope, with its mouse slop factor.
package gestures

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.PointerId
import pointer.PointerChange
import pointer.PointerScope

object DragGestures {
    /** Compose's mouse slop (0.125 dp) over its default touch slop (18 dp). */
    const val MOUSE_SLOP_FACTOR = 0.125f / 18f

    /** Follows pointer [id] until it lifts, handing each move to [onDrag]; false when it was cancelled. */
    @JvmStatic
    suspend fun drag(scope: PointerScope, id: Long, onDrag: (PointerChange) -> Unit): Boolean =
        scope.within { drag(PointerId(id)) { onDrag(PointerChange(it)) } }

    /**
     * Waits until pointer [id] moves past the touch slop and gives that change (consumed), or null
     * when the pointer lifts or another handler consumes it first.
     */
    @JvmStatic
    suspend fun awaitTouchSlop(scope: PointerScope, id: Long): PointerChange? =
        scope.within { awaitTouchSlopOrCancellation(PointerId(id)) { change, _ -> change.consume() } }
            ?.let { PointerChange(it) }
}
