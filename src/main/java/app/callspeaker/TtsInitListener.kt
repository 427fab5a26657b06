/*
 * Once the controller's TTS engine has initialized, and only if the controller has not been
 * stopped meanwhile, this applies the configured language and speed. It records the ring and alarm
 * volumes the first time, and speaks the caller's name and number when the ring volume is above
 * zero.
 */
package app.callspeaker

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.util.Log
import com.rendanex.model.Config
import java.util.Locale

internal class TtsInitListener(val controller: CallSpeakerController) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            Log.d(TAG, "onInit:TextToSpeech $status/${controller.stopped}")
            if (!controller.stopped) {
                val tts = controller.textToSpeech
                if (tts != null) {
                    tts.setOnUtteranceProgressListener(controller)
                    if (Config.instance().speakLang.isNotEmpty()) {
                        tts.setLanguage(Locale.forLanguageTag(Config.instance().speakLang))
                    }
                    // Maps the stored speed linearly onto a rate starting at 0.5: a speed of 0
                    // gives 0.5, 2 gives 1.0 and 4 gives 1.5.
                    tts.setSpeechRate(
                        (Config.instance().speakerSpeed - 0.0f) / 4.0f * 1.0f + 0.5f
                    )
                }
                controller.isSilentMode
                val am =
                    controller.callService.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // A value of -1 marks a volume that has not been saved yet, so a later init keeps
                // the first reading.
                if (controller.savedRingVolume == -1) {
                    controller.savedRingVolume = am.getStreamVolume(AudioManager.STREAM_RING)
                }
                if (controller.savedAlarmVolume == -1) {
                    controller.savedAlarmVolume = am.getStreamVolume(AudioManager.STREAM_ALARM)
                }
                Log.d(
                    TAG,
                    "onInit: " + controller.savedRingVolume + "/" + controller.savedAlarmVolume
                )
                // When the ring stream is silent, nothing is spoken.
                if (controller.savedRingVolume > 0) {
                    controller.speak(controller.contactName, controller.phoneNumber)
                }
            }
        }
    }

    companion object {
        private const val TAG = "CallSpeakerController"
    }
}
