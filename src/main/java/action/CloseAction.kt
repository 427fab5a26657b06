package action

import app.ads.AdLoader

/**
 * Closes the screen or panel that it stands for; as an interstitial's callback it closes once the
 * ad is over.
 */
interface CloseAction : AdLoader {
    fun close()

    /**
     * Implementers give only close(); the end of the ad runs it.
     */
    override fun onFinish() = close()
}
