package dialer

import android.media.AudioManager
import android.media.ToneGenerator

/** Plays the dialpad's DTMF tones; null when the device gives no tone generator. */
class TonePlayer {
    val toneGenerator: ToneGenerator? = try {
        ToneGenerator(AudioManager.STREAM_DTMF, 80)
    } catch (e: RuntimeException) {
        null
    }
}
