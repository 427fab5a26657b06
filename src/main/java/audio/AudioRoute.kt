package audio

import android.telecom.CallAudioState
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The audio routes of a call: code is the CallAudioState route, mask the bit of it in
 * CallAudioState.supportedRouteMask.
 */
enum class AudioRoute(val code: Int, val labelRes: Int, val iconRes: Int) {
    SPEAKER(CallAudioState.ROUTE_SPEAKER, R.string.audio_route_speaker, R.drawable.ic_speaker_on_vector),
    EARPIECE(CallAudioState.ROUTE_EARPIECE, R.string.audio_route_earpiece, R.drawable.ic_phone_vector),
    BLUETOOTH(CallAudioState.ROUTE_BLUETOOTH, R.string.audio_route_bluetooth, R.drawable.ic_bluetooth_vector),
    WIRED_HEADSET(CallAudioState.ROUTE_WIRED_HEADSET, R.string.audio_route_wired_headset, R.drawable.ic_headset_vector);

    /**
     * Each CallAudioState route constant is a single bit, so the code is also its own bit in
     * supportedRouteMask.
     */
    val mask: Int get() = code
}
