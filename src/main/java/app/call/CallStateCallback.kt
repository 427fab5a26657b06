/*
 * Forwards state, details and conferenceable-call changes for any registered call to
 * CallStateHolder.updateCallState, ignoring the arguments and reading CallState.service first.
 */
package app.call

import android.telecom.Call
import incall.CallStateHolder

class CallStateCallback : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        CallState.service
        CallStateHolder.updateCallState()
    }
    override fun onDetailsChanged(call: Call, details: Call.Details) {
        CallState.service
        CallStateHolder.updateCallState()
    }
    override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call>) {
        CallState.service
        CallStateHolder.updateCallState()
    }
}
