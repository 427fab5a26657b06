package app.menu

import app.callbacks.StateCallback
import app.input.InputScope
import androidx.compose.foundation.gestures.awaitEachGesture

/**
 * Runs the press handler for every gesture of the input scope.
 */
class LoadMagazineDataCoroutine(
    val state: ContextMenuState,
) : suspend (InputScope) -> Unit {
    /**
     * Each gesture is handled by a fresh LoadMagazineDataSuspend, all sharing the same state
     * through the callback.
     */
    override suspend fun invoke(scope: InputScope) {
        val callback = StateCallback(8, state)
        scope.awaitEachGesture(LoadMagazineDataSuspend(callback))
    }
}
