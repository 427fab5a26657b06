/*
 * Speaks an incoming caller's name, or their number when no name is given, through TextToSpeech on
 * the alarm stream. It also acts as the engine's progress listener, so each finished utterance
 * starts the next one until stopped is set. The fields hold the state that the speak and listener
 * calls share: the caller to announce, the engine, the stop flag and the ring and alarm volumes
 * saved for the call. callService must be assigned before isSilentMode or restoreVolumes is used,
 * and textToSpeech before speak.
 */
package app.callspeaker

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import com.rendanex.model.Config
import org.priroto.phone.services.CallService

class CallSpeakerController : UtteranceProgressListener() {
    // -1 until TtsInitListener saves the volumes of the current call.
    var savedRingVolume: Int = -1
    var savedAlarmVolume: Int = -1
    lateinit var callService: CallService
    var contactName: String? = null
    var phoneNumber: String? = null
    /**
     * Read by onDone; once true, the current utterance still finishes but no further one is
     * queued.
     */
    var stopped: Boolean = false
    var textToSpeech: TextToSpeech? = null

    val isSilentMode: Boolean
        get() {
            try {
                // A nonzero zen_mode means a Do Not Disturb mode is on.
                val mode = Settings.Global.getInt(this.callService.contentResolver, "zen_mode")
                return mode != 0
            } catch (ex: Settings.SettingNotFoundException) {
                Log.d("CallSpeakerController", "isSilentMode: ")
                val notificationManager =
                    this.callService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                return notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL
            }
        }

    fun restoreVolumes() {
        // In silent mode the streams are left as they are and the saved values are kept.
        if (this.isSilentMode) return
        val savedRingVolume = this.savedRingVolume
        val savedAlarmVolume = this.savedAlarmVolume
        Log.d(
            "CallSpeakerController",
            "release: " + savedRingVolume + "./" + savedAlarmVolume
        )

        val audio = this.callService.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only positive values are written back, so -1 and 0 are skipped; resetting to -1 makes a
        // second call do nothing.
        if (savedRingVolume > 0) {
            audio.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 0)
            this.savedRingVolume = -1
        }
        if (savedAlarmVolume > 0) {
            audio.setStreamVolume(AudioManager.STREAM_ALARM, savedAlarmVolume, 0)
            this.savedAlarmVolume = -1
        }
    }

    fun speak(contact: String?, phoneNumber: String?) {
        Log.d("CallSpeakerController", "speak: " + contact + "/" + phoneNumber)
        val utterance = (
            String.format(
                Config.instance().patternStart + " %s " + Config.instance().patternEnd,
                if (!contact.isNullOrEmpty()) contact else phoneNumber
            )
        ).trim().toString()

        val text = SpannableString(utterance)

        if (contact.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
            // The number begins after patternStart and the space that the format puts after it;
            // the trim drops patternStart's leading blanks. A withheld number gets no span.
            val start = if (Config.instance().patternStart.isBlank()) 0 else Config.instance().patternStart.trimStart().length + 1

            // Example: patternStart "Call from" gives start 10, so the number 5551234 gets the
            // span 10 to 17 and the engine reads it as a phone number.
            text.setSpan(
                PhoneNumberUtils.createTtsSpan(phoneNumber),
                start,
                start + phoneNumber!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val params = Bundle()
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM)
        // QUEUE_FLUSH drops anything still queued; the id "call" is what onDone matches to repeat.
        textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, params, "call")
    }

    // Repeats the announcement until stopped.
    override fun onDone(id: String?) {
        Log.d("CallSpeakerController", "onDone: " + id)
        if (id == "call" && !this.stopped) {
            this.speak(this.contactName, this.phoneNumber)
        }
    }

    override fun onError(id: String?) {
        Log.d("CallSpeakerController", "onError: " + id)
        // On an engine error the saved volumes are put back, and this path re-speaks nothing.
        this.restoreVolumes()
    }

    override fun onStart(id: String?) {
        Log.d("CallSpeakerController", "onStart: " + id)
    }
}
