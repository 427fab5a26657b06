// Stands in for foundation's context-menu press wait (awaitFirstRightClickDown, private to
// foundation): the first event whose changes all went down with the secondary button pressed; its
// first change. Shrunk callers pass the scope as a plain argument, so the wait runs as a block with
// that scope as receiver.
package app.down

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed

object DownWaits {
    private val firstRightClickDown: suspend AwaitPointerEventScope.() -> PointerInputChange = {
        var down: PointerInputChange? = null
        while (down == null) {
            val event = awaitPointerEvent()
            if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) down = event.changes[0]
        }
        down
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun awaitDown(scope: AwaitPointerEventScope): PointerInputChange =
        (firstRightClickDown as suspend (AwaitPointerEventScope) -> PointerInputChange)(scope)
}
