// Hands on to foundation's waitForUpOrCancellation for shrunk callers that pass the scope as a
// plain argument: the wait runs as a block with that scope as receiver.
package app.gesture

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

object UpWaits {
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitUpOrCancel(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? {
        val wait: suspend AwaitPointerEventScope.() -> PointerInputChange? = { waitForUpOrCancellation(pass) }
        return (wait as suspend (AwaitPointerEventScope) -> PointerInputChange?)(scope)
    }
}
