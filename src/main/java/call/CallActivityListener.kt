package call

import live.BgLiveListener

/**
 * The call screen's listener as the caller-theme preview implements it: answer and end from the
 * answer-button fragment, and the live background's calls under the call screen's names.
 */
interface CallActivityListener : BgLiveListener {
    /**
     * Answer pressed in the answer-button fragment.
     */
    fun onAcceptCall()

    /**
     * End pressed in the answer-button fragment.
     */
    fun onEndCall()

    fun onLiveBgInit()

    fun onLiveBgStateChanged(state: Int)

    fun onLiveBgDestroy()

    /**
     * The three overrides route the live background's callbacks to the call screen's names, so
     * implementers need only the onLiveBg ones.
     */
    override fun onLiveReady() = onLiveBgInit()

    override fun onLiveDestroyed() = onLiveBgDestroy()

    /**
     * The style type is passed on unchanged as the state.
     */
    override fun onStyleLoaded(type: Int) = onLiveBgStateChanged(type)
}
