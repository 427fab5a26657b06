package app.binding

import android.telecom.Call
import app.compat.ContactHelpers
import callui.CallInteractionListener
import extensions.CallLabelCallback
import org.priroto.phone.activities.CallActivity

/**
 * Kept in CallState.callbacks while a call screen lives: CallStateHolder.updateCallState tells it
 * when the active call changes, and the screen is refreshed for the new call, whose caller is read
 * again as when the screen starts.
 */
class CallUpdateListener(@JvmField val activity: CallInteractionListener) {
    fun onCallChanged(call: Call) {
        // The screen is refreshed before the new caller is looked up.
        activity.refreshCallUi()
        // The listener must belong to a CallActivity; any other screen throws ClassCastException
        // here.
        val screen = activity as CallActivity
        ContactHelpers.sendCallLabel(screen.applicationContext, call, CallLabelCallback(call, 25, screen))
    }
}
