package app.menu

import app.callbacks.StateCallback
import app.input.InputScope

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
        android.support.v4.media.session.a_2.f(scope, LoadMagazineDataSuspend(callback))
    }
}
