// Stands in for Compose foundation's TextDragObserver (internal to its module): the start, moves and
// end of a text drag.
package textfield

import androidx.compose.ui.geometry.Offset

/**
 * This has no onDown or onUp, unlike Compose's TextDragObserver.
 */
interface TextDragObserver {
    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}
