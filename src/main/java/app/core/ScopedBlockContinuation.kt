package app.core

import kotlinx.coroutines.CoroutineScope
import platform.SessionRunner

// Coroutine block that runs the session; it never returns normally.
class ScopedBlockContinuation(
    @JvmField val host: SessionHost,
    @JvmField val request: SessionRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Delegates to the session runner with the host and request captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SessionRunner.runSession(host, request)
    }
}
