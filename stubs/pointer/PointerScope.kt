// Stands in for Compose UI's AwaitPointerEventScope as the shrunk text-selection gestures take it (a
// plain parameter, where the library has it as the receiver): hands each call on to the served
// scope and gives its events as pointer.PointerEvent.
package pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import platform.ValueSink

class PointerScope(@JvmField val scope: AwaitPointerEventScope) {
    /** The pointer input node the scope reads: its latest event. */
    @JvmField val node = Node()

    inner class Node {
        val currentEvent: PointerEvent get() = PointerEvent(scope.currentEvent)
    }

    fun viewConfiguration(): ValueSink = ValueSink(scope.viewConfiguration)

    suspend fun awaitPointerEvent(pass: PointerPass = PointerPass.Main): PointerEvent =
        PointerEvent(within { awaitPointerEvent(pass) })

    /**
     * Runs [block] on the served scope. AwaitPointerEventScope lets suspend calls reach it only as the
     * receiver of a block that runs with an empty coroutine context, so the calls go through one;
     * its end resumes the caller at once, on the thread that delivered the event, as the library's
     * own extension functions on the scope go on.
     */
    suspend fun <T> within(block: suspend AwaitPointerEventScope.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { caller ->
            block.startCoroutineUninterceptedOrReturn(scope, Continuation(EmptyCoroutineContext) { caller.resumeWith(it) })
        }
}
