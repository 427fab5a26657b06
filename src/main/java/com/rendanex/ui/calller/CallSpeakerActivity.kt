/*
 * Runs the caller-announcement settings screen and drives a TextToSpeech engine for language
 * checks and spoken previews. initData registers the two result launchers, sets the switch and
 * sections from Config, builds the contacts permission request and starts the engine with this
 * activity's init listener. checkAndApplyLanguage writes the chosen language code into Config, and
 * speak reads it back with the speed on each call. The engine lives from initData until onDestroy
 * shuts it down.
 */
package com.rendanex.ui.calller

import app.dialer.actions.ActionRunner
import app.base2.BaseActivity
import app.base2.DialogBuilder
import app.delegate.MultiTypeDelegate as AdCallback
import app.callspeaker.CallSpeakerInitListener
import app.callspeaker.DialerGuideDialog
import app.callspeaker.InstallTtsDataListener
import app.callspeaker.SpeakerResultCallback as LaunchResultCallback
import contract.ResultContract as LaunchContract
import ui.binding.EditorScreenBinding
import androidx.activity.result.ActivityResultLauncher as IntentLauncher
import listener.StateListener
import logging.Log2
import requester.ContactRequester as PermissionRequest
import permissionrequest.PermissionRequester as PermissionHelper
import app.tags.TaggedHolder
import android.Manifest
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R
import java.util.Locale

class CallSpeakerActivity : BaseActivity<EditorScreenBinding>(), StateListener {
    @JvmField val config = Config.instance()
    /**
     * Null until initData builds the engine; checkAndApplyLanguage dereferences it with !!, so it
     * must only run after that.
     */
    var tts: TextToSpeech? = null
    /**
     * Holds the locale whose voice data was missing, set just before the install dialog is shown.
     */
    @JvmField var pendingLocale: Locale? = null
    var settingsLauncher: IntentLauncher<Any?>? = null
    var speechDataLauncher: IntentLauncher<Any?>? = null
    var permissionRequest: PermissionRequest? = null
    @JvmField var unusedHelper: DialerGuideDialog? = null

    override fun initView() {
        binding = EditorScreenBinding.inflate(layoutInflater)
    }

    override fun shouldExitOnBack(): Boolean {
        // Returns true only when an interstitial is started here, otherwise false.
        if (isAdPositionBackward()) {
            adManager!!.showInterstitial(this, AdCallback(26, this))
            return true
        }
        return false
    }

    override fun initData() {
        registerLaunchers()

        // A disabled Config flag or a due speaker prompt turns the toggle off and disables both
        // sections.
        val isEnable = config.enableSpeaker && !TaggedHolder.getInstance()!!.isSpeakerPromptDue
        binding.sectionA.isEnabled = isEnable
        binding.sectionC.isEnabled = isEnable
        binding.toggle.isChecked = isEnable

        // Requests read and write contacts access, with a callback that opens the permission
        // settings.
        permissionRequest = PermissionHelper.request(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
            null,
            { openPermissionSetting() },
            ActionRunner(6, this), 5
        )


        // TextToSpeech reports readiness asynchronously to its init listener, so loading is shown
        // while it starts.
        showLoading()
        tts = TextToSpeech(this, CallSpeakerInitListener(this))
    }



    override fun onPremiumBehavior() {
        super.onPremiumBehavior()
        // Unlocking pro resets the speaker try timestamp to 0.
        premiumManager?.let { bm ->
            if (bm.isProUnlocked) {
                TaggedHolder.getInstance()!!.setSpeakerTryAt(0L)
            }
        }
    }

    override fun onContainerDisable(view: View) {
        Toast.makeText(this, R.string.msg_please_enable, Toast.LENGTH_SHORT).show()
        binding.toggle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.am_here))
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.shutdown()
        settingsLauncher = null
        speechDataLauncher = null
    }

    fun checkAndApplyLanguage(locale: Locale?, isFirstTry: Boolean) {
        // Negative results mean missing data or no support; 0 or more means the language, possibly
        // with its country or variant, is available.
        val result = tts!!.isLanguageAvailable(locale)
        Log2.log(result, "checkAndApplyLanguage: ", "CallSpeakerActivity")
        if (result == TextToSpeech.LANG_MISSING_DATA) {
            // The install dialog appears only on a first try; a call with isFirstTry false just
            // shows an error toast.
            if (isFirstTry) {
                pendingLocale = locale
                val msg = DialogBuilder(this@CallSpeakerActivity)
                msg.title = getString(R.string.title_missing_lang_data)
                msg.setMessage(R.string.msg_missing_lang_data)
                msg.positiveText = getString(R.string.btn_next)
                msg.positiveListener = InstallTtsDataListener(this)
                msg.negativeText = getString(android.R.string.cancel)
                msg.negativeListener = null
                msg.create().show()
            } else {
                Toast.makeText(this@CallSpeakerActivity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
            }
        } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(this@CallSpeakerActivity, R.string.msg_lang_not_support, Toast.LENGTH_SHORT).show()
        } else if (result >= TextToSpeech.LANG_AVAILABLE) {
            // Only the language code is kept, so en-US is stored as en and speak later rebuilds it
            // with forLanguageTag.
            val loc = locale!!.language
            this@CallSpeakerActivity.config.speakLang = loc
            this@CallSpeakerActivity.binding.label5.text = locale.displayLanguage
        } else {
            Toast.makeText(this@CallSpeakerActivity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun setSpeakerEnabled(v: Boolean) {
        // Saves the switch immediately and enables or disables both sections to match, as initData
        // does.
        config.enableSpeaker = v
        config.save()
        binding.sectionC.isEnabled = v
        binding.sectionA.isEnabled = v
    }

    fun registerLaunchers() {
        // registerForActivityResult must run before the activity starts; both launchers use
        // contract 5 and differ only in the callback index 0 or 1.
        settingsLauncher = registerForActivityResult(LaunchContract(5), LaunchResultCallback(this, 0))
        speechDataLauncher = registerForActivityResult(LaunchContract(5), LaunchResultCallback(this, 1))
    }

    fun speak(text: String?) {
        val textToSpeech = tts
        // A request while the engine is talking is dropped, not queued.
        if (textToSpeech == null || textToSpeech.isSpeaking) {
            return
        }
        // When no language is set, the engine keeps its current language.
        if (config.speakLang.isNotEmpty()) {
            textToSpeech.language = Locale.forLanguageTag(config.speakLang)
        }
        val bundle = Bundle()
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, 2)
        // maps the speed setting (0..4) onto a speech rate of 0.5..1.5
        textToSpeech.setSpeechRate(0.5f + ((config.speakerSpeed - 0f) / (4f - 0f)) * (1.5f - 0.5f))
        // A speed setting of 2 gives a rate of 0.5 + 2/4 × 1.0 = 1.0; QUEUE_FLUSH drops anything
        // still pending.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "")
    }

    fun updatePatternLabels() {
        // With patternStart "Call from" and patternEnd "now", the label reads "Call from <contact
        // name> now".
        binding.label4.text =
            config.patternStart + " " + getString(R.string.contact_name) + " " + config.patternEnd
        binding.label6.text =
            config.patternStart + " " + getString(R.string.contact_number) + " " + config.patternEnd
    }

    companion object {
        const val TAG_INDEX: Int = 0
    }
}
