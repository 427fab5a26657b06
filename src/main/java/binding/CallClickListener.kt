/*
 * Routes a tap on a call-screen control, chosen by kind, to the in-call service, the active call
 * or the activity. It reads shared state from CallState (service and activeCall) and from
 * CallStateHolder. For mute and hold it also asks the activity to redraw the control.
 */
package binding

import android.content.Intent
import android.telecom.Call
import android.telecom.CallAudioState
import android.view.View
import app.call.CallState
import app.dialer.actions.AppConfigs
import audio.AudioRoute
import incall.CallStateHolder
import org.priroto.phone.activities.CallActivity
import org.priroto.phone.activities.ConferenceActivity
import views.show

/**
 * The call screen's controls by kind: 0 mute, 1 speaker (the route chooser when Bluetooth is
 * there), 2 keypad, 3 hold, 4 add a call, 5 manage the conference, 6 end the call.
 */
class CallClickListener(val activity: CallActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The activity's flag flips first, and the service receives that new value. If
                // there is no service, only the flag and the icon change.
                activity.isMicMuted = !activity.isMicMuted
                CallState.service?.setMuted(activity.isMicMuted)
                activity.updateMicrophoneState()
            }
            1 -> {
                val routes = CallStateHolder.supportedAudioRoutes
                // When Bluetooth is among the routes, the user picks one. Otherwise a tap toggles
                // between speaker and wired headset or earpiece, depending on isSpeakerOn.
                if (routes.contains(AudioRoute.BLUETOOTH)) {
                    activity.showAudioRouteChooser(routes, true)
                } else {
                    CallState.service?.setAudioRoute(
                        if (activity.isSpeakerOn) CallAudioState.ROUTE_WIRED_OR_EARPIECE else CallAudioState.ROUTE_SPEAKER
                    )
                }
            }
            2 -> {
                val keypad = activity.binding.dialpadWrapper
                // The keypad starts offset by translationOffset and fully transparent, then slides
                // up and fades in over 200 ms.
                keypad.translationY = activity.translationOffset
                keypad.alpha = 0f
                show(keypad)
                keypad.animate().alpha(1f).translationY(0f).setDuration(200).start()
            }
            3 -> {
                // With no active call the tap does nothing. The icon is tinted with the state
                // being requested, not the one just read.
                val call = CallState.activeCall ?: return
                val held = AppConfigs.callState(call) == Call.STATE_HOLDING
                if (held) call.unhold() else call.hold()
                activity.tintIcon(activity.binding.callToggleHold, !held)
            }
            4 -> activity.startActivity(Intent(Intent.ACTION_DIAL).setPackage(activity.packageName))
            5 -> activity.startActivity(Intent(activity, ConferenceActivity::class.java))
            else -> activity.endCall(null)
        }
    }
}
