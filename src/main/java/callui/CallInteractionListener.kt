package callui

import live.BgLiveListener

/**
 * What the call screen does for the parts it hosts: the answer fragments (accept, decline or end,
 * reply with a message), CallUpdateListener (refresh after a call change) and the
 * caller's live background fragment, whose calls it names onLiveBgInit, onLiveBgLoaded and
 * onLiveBgDestroy.
 */
interface CallInteractionListener : BgLiveListener {
    /**
     * These two have no default, so every implementer must handle accept and end.
     */
    fun onAcceptCall()

    fun onEndCall()

    fun onOpenResponse() {}

    fun refreshCallUi() {}

    fun onLiveBgInit() {}

    fun onLiveBgLoaded(status: Int) {}

    fun onLiveBgDestroy() {}

    /**
     * The live-background events are routed to the onLiveBg names, so implementers override only
     * those.
     */
    override fun onLiveReady() = onLiveBgInit()

    override fun onLiveDestroyed() = onLiveBgDestroy()

    override fun onStyleLoaded(type: Int) = onLiveBgLoaded(type)
}
