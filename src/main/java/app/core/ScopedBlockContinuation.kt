package app.core

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession

// Coroutine block that runs the session; it never returns normally.
class ScopedBlockContinuation(
    @JvmField val host: PlatformTextInputSession,
    @JvmField val request: PlatformTextInputMethodRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Delegates to the session runner with the host and request captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.startInputMethod(request)
    }
}
