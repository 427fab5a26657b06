package app.binding

import android.telecom.Call
import callui.CallInteractionListener

/**
 * Kept in CallState.callbacks while a call screen lives: CallStateHolder.updateCallState tells it
 * when the active call changes, and the screen is refreshed for the new call.
 */
class CallUpdateListener(@JvmField val activity: CallInteractionListener) {
    fun onCallChanged(call: Call) {
        activity.refreshCallUi()
    }
}
