/*
 * Keeps the service's notification and ringing effects in step with a telecom call. Each state
 * change refreshes the notification, or cancels it when the call is ending. Leaving the ringing
 * state ends the spoken announcement and the flash pulse.
 */
package app.callservice

import android.telecom.Call
import logging.Log2
import org.priroto.phone.services.CallService

class CallStateCallback(val service: CallService) : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        super.onStateChanged(call, state)
        Log2.log(state, "onStateChanged: ", "CallService")
        val s = service
        if (state != Call.STATE_DISCONNECTED && state != Call.STATE_DISCONNECTING) {
            s.notificationHelper().update(false)
        } else {
            // The id 42 must match the id the notification was posted under.
            s.notificationHelper().notificationManager.cancel(42)
        }
        val callService = service
        // Once the call is no longer ringing, stop the spoken announcement and the flash
        if (state != Call.STATE_RINGING) {
            callService.callSpeaker?.let { csc ->
                csc.stopped = true
                // Failures here are swallowed so the flash pulse is still stopped below.
                try {
                    csc.textToSpeech?.shutdown()
                    csc.restoreVolumes()
                } catch (e: Exception) {
                }
            }
            callService.flashController?.stopPulse()
        }
    }
}
