package app.menu

import app.callbacks.StateCallback
import app.down.DownWaits
import app.gesture.UpWaits
import app.input.AwaitScope
import app.input.EventPass

/**
 * Waits for a press, stores its position as the menu status and consumes the matching release.
 */
class LoadMagazineDataSuspend(
    val callback: StateCallback,
) : suspend (AwaitScope) -> Unit {
    override suspend fun invoke(scope: AwaitScope) {
        val down = DownWaits.awaitDown(scope)
        // The press is consumed before the status is changed so other handlers do not also react
        // to it.
        down.consume()
        (callback.target as ContextMenuState).statusState.value = OpenMenuStatus(down.position)
        // A cancelled gesture yields null, so only a real release is consumed.
        val up = UpWaits.awaitUpOrCancel(scope, EventPass.Main)
        up?.consume()
    }
}
