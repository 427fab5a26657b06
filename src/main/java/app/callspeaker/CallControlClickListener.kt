/*
 * Click handler whose behaviour depends on the action code fixed at construction. The two toggle
 * actions flip the clicked view's selected state and save it as the enabled flag of a SpeakContact
 * setting, while the other two act on the calls held in CallState.
 */
package app.callspeaker

import android.telecom.Call
import android.view.View
import app.call.CallState
import app.telecom.getStateCompat
import app.telecom.hasState
import com.rendanex.model.SpeakContact

class CallControlClickListener(
    val action: Int
): View.OnClickListener {
    companion object {
        const val ACTION_IS_ALL_CALL = 0
        const val ACTION_UNKNOWN_CALLER = 1
        const val ACTION_MAKE_CONFERENCE = 2
        const val ACTION_MERGE_CALL = 3
    }
    override fun onClick(v: View) {
        when(action) {
            ACTION_IS_ALL_CALL -> {
                // The view is flipped first and its new selected state is then saved, so the view
                // and the setting agree.
                v.setSelected(!v.isSelected)
                SpeakContact.allCall().apply {
                    enable = v.isSelected
                }.save()
            }

            ACTION_UNKNOWN_CALLER -> {
                v.setSelected(!v.isSelected)
                SpeakContact.unknownNumberCall().apply {
                    enable = v.isSelected
                }.save()
            }

            ACTION_MAKE_CONFERENCE -> {
                val calls = CallState.calls
                // This needs at least two calls, and it resumes the first call found in holding
                // state, if there is one.
                if (calls.size > 1) {
                    val first = calls.firstOrNull { it.getStateCompat() == Call.STATE_HOLDING }
                    first?.unhold()
                }
            }

            else -> {
                // Any other action code lands here and requires a non-null active call;
                // conferencing with the first candidate is preferred over merging.
                val conferenceableCalls = CallState.activeCall!!.conferenceableCalls!!
                if (!conferenceableCalls.isEmpty()) {
                    CallState.activeCall!!.conference(conferenceableCalls.first())
                } else {
                    if (CallState.activeCall!!.hasState(Call.STATE_ACTIVE)) {
                        CallState.activeCall!!.mergeConference()
                    }
                }
            }
        }
    }
}
