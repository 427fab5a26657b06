/*
 * Finishes setting up the call speaker screen once the TTS engine reports its init status. On
 * success it fills the views from stored preferences and the activity's config, then attaches the
 * click, toggle, seek bar and text listeners. On failure it shows a dialog that can only be closed
 * through its button. The views are filled before their listeners are attached, so setting their
 * initial values is not reported to those listeners.
 */
package app.callspeaker

import android.content.SharedPreferences
import android.speech.tts.TextToSpeech
import android.util.Log
import app.background.ResultCallback
import app.base2.DialogBuilder
import app.preview2.ToggleListener as ToggleCheckListener
import app.callspeaker.CountContactCallback as AccountPicker
import app.callspeaker.SpeakerSpeedListener as AccountProvider
import app.callspeaker.PatternTextWatcher as SpeakTextWatcher
import app.tags.TaggedHolder
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.calller.CallSpeakerActivity

class CallSpeakerInitListener(val activity: CallSpeakerActivity): TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        // A finishing activity is left alone, because this callback can arrive after the screen is
        // closing.
        if(activity.isFinishing) {
            return
        }
        // The loading indicator is hidden whatever the status is.
        activity.hideLoading()
        if(status == TextToSpeech.SUCCESS) {
            Log.d("CallSpeakerActivity", "TTSReady: ")
            val sp = TaggedHolder.getInstance()!!.value as SharedPreferences
            // A stored condition of 0 shows the any-time title, and any other value shows the
            // screen-off title.
            val r = activity.getString(
                if (sp.getInt("speaker_active_condition", 0) == 0) R.string.title_any_time else R.string.title_screen_off
            )
            activity.binding.label1.setText(r)
            val config = activity.config
            activity.binding.valueInput.setText(config.patternStart)
            // An empty end pattern falls back to the default is-calling text, which is then saved
            // so the config holds it from then on.
            val endPattern = if (config.patternEnd.isEmpty()) {
                activity.getString(R.string.title_is_calling)
            } else {
                config.patternEnd
            }
            activity.binding.nameInput.setText(endPattern)
            if(config.patternEnd.isEmpty()) {
                config.patternEnd = activity.binding.nameInput.text.toString()
                config.save()
            }
            activity.updatePatternLabels()
            activity.binding.seekBar.progress = config.speakerSpeed
            activity.binding.label5.setText(R.string.title_auto)
            // label5 keeps the auto title unless the stored language code matches one of the
            // engine's languages; in that case the display name replaces it, and the last match
            // wins.
            if (config.speakLang.isNotEmpty()) {
                activity.tts?.availableLanguages?.forEach { lang ->
                    if (config.speakLang == lang.language) {
                        activity.binding.label5.text = lang.displayLanguage
                    }
                }
            }
            // Contact counting runs through the activity's runTaskOnce under the count_contact
            // key.
            activity.runTaskOnce("count_contact",
                AccountPicker(activity)
            )
            activity.binding.sectionC.stateListener = activity
            activity.binding.sectionA.stateListener = activity

            activity.binding.sectionB.setOnClickListener(
                CallSpeakerClickListener(
                    activity,
                    CallSpeakerClickListener.ACTION_ACTIVE_CONDITION
                )
            )

            activity.binding.label3.setOnClickListener(
                CallSpeakerClickListener(
                    activity,
                    CallSpeakerClickListener.ACTION_PERMISSION
                )
            )

            // label2 and label7 save the all-call and unknown-caller switches without needing the
            // activity.
            activity.binding.label2.setOnClickListener(CallControlClickListener(CallControlClickListener.ACTION_IS_ALL_CALL))
            activity.binding.label7.setOnClickListener(
                CallControlClickListener(
                    CallControlClickListener.ACTION_UNKNOWN_CALLER
                )
            )
            activity.binding.label5.setOnClickListener(
                CallSpeakerClickListener(
                    activity,
                    CallSpeakerClickListener.ACTION_SPEAK_LANG
                )
            )
            activity.binding.label4.setOnClickListener(
                CallSpeakerClickListener(
                    activity,
                    CallSpeakerClickListener.ACTION_TEST_CONTACT
                )
            )

            activity.binding.label6.setOnClickListener(
                CallSpeakerClickListener(
                    activity,
                    CallSpeakerClickListener.ACTION_TEST_INCOMING
                )
            )

            activity.binding.toggle.setOnCheckedChangeListener(ToggleCheckListener(activity, 1))
            activity.binding.seekBar.setOnSeekBarChangeListener(AccountProvider(activity))

            // The watchers get kind 0 for nameInput and kind 1 for valueInput; they are added
            // after the setText calls above, so the initial texts are not reported to them.
            activity.binding.nameInput.addTextChangedListener(SpeakTextWatcher(activity, 0))
            activity.binding.valueInput.addTextChangedListener(SpeakTextWatcher(activity, 1))
        } else {
            // On init failure the dialog is not cancelable, so its close button with
            // ResultCallback(3) is the only way out.
            val builder = DialogBuilder(activity)
            builder.setMessage(R.string.msg_unknow_error)
            builder.cancelable = false
            builder.setPositiveButton(R.string.btn_close,
                ResultCallback(3, activity)
            )
            val dialog = builder.create()
            dialog.show()
        }
    }
}
