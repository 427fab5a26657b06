package callui

/**
 * What the call screen does for the parts it hosts: the answer fragments (accept, decline or end,
 * reply with a message, close the keypad), CallUpdateListener (refresh after a call change) and the
 * caller's live background fragment (its init, load and destroy).
 */
interface CallInteractionListener {
    fun onAcceptCall()

    fun onEndCall()

    fun onDismiss() {}

    fun onOpenResponse() {}

    fun refreshCallUi() {}

    fun onLiveBgInit() {}

    fun onLiveBgLoaded(status: Int) {}

    fun onLiveBgDestroy() {}
}
