/*
 * Handles the result of an asynchronous step in one of two ways fixed at construction: starting an
 * outgoing call with a SIM chosen by its position, or acting on caller info loaded while
 * CallService handles a call. Both constructors fill the same four fields. The enabled flag
 * selects the SIM in mode 0 and marks an incoming call in mode 1. In mode 1 the flash, the spoken
 * caller name and the alert are handled in that order. Each depends on keys in the result map, on
 * the current CallStateHolder state and on preferences read through TaggedHolder.
 */
package app.dialer.actions

import app.call.CallState
import app.call.ContactsFilter
import app.callspeaker.TtsInitListener
import app.tags.ContextUtils
import app.tags.startCall
import app.tags.TaggedHolder
import app.defaults.Callback
import incall.CallStateHolder
import logging.Log2
import models.SimAccount
import telecom.TelecomUtils

import android.content.ContextWrapper
import android.content.SharedPreferences
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View

import java.util.Locale

import org.priroto.phone.activities.SimpleActivity
import org.priroto.phone.services.CallService

/**
 * Callback with two behaviours:
 *
 * mode 0 — starts a call to the number with a SIM account chosen by [enabled]
 * mode 1 — applies the loaded caller info in [CallService]
 */
class CallInfoHandler : Callback {
    /**
     * Set only by the constructors: 0 starts a call, and any other value takes the caller-info
     * branch.
     */
    @JvmField val mode: Int
    @JvmField val context: ContextWrapper
    @JvmField val phoneNumber: String
    /**
     * Its meaning depends on mode: which SIM to use in mode 0, and whether the call is incoming in
     * mode 1.
     */
    @JvmField val enabled: Boolean

    /** mode 0 — start a call */
    constructor(activity: SimpleActivity, phoneNumber: String, enabled: Boolean) {
        this.mode = 0
        this.context = activity
        this.phoneNumber = phoneNumber
        this.enabled = enabled
    }

    /** mode 1 — caller info loaded in the call service */
    constructor(service: CallService, isIncoming: Boolean, phoneNumber: String) {
        this.mode = 1
        this.context = service
        this.enabled = isIncoming
        this.phoneNumber = phoneNumber
    }

    /**
     * Both modes return Unit.
     */
    override fun invoke(result: Any?): Any {
        val isIncoming = enabled
        val number = phoneNumber
        when (mode) {
            // call with the first sorted SIM account when enabled, else with the second one
            0 -> {
                // The result is only cast, and its value does not affect the SIM choice; a
                // non-Boolean throws ClassCastException.
                result as Boolean
                val activity = context as SimpleActivity
                // enabled picks index 0 and otherwise index 1 of the sorted accounts; with only
                // one SIM and enabled false, getOrNull gives null and the call starts with a null
                // handle.
                val selectedAccount = AccountProvider.getSimAccounts(activity).sortedWith(ItemComparator(0))
                    .getOrNull(if (enabled) 0 else 1) as SimAccount?
                ContextUtils.startCall(activity, number, selectedAccount?.handle)
            }
            // flash, spoken caller name and incoming alert
            else -> {
                val resultData = result as Map<String, String?>
                val service = context as CallService
                Log.d("CallService", "loadInfoOtherFeature: $resultData")

                val call = CallState.service
                // While the current call state is a ContactsFilter, the flash and the speech are
                // skipped, but the alert below still runs.
                val skipSpecialFeatures = CallStateHolder.currentCallState is ContactsFilter

                // The flash needs the literal string "true" under use_flash, and the permission
                // check must pass as well.
                if (!skipSpecialFeatures && TelecomUtils.hasPermission(service, 3) && resultData["use_flash"] == "true") {
                    service.flashController?.startPulse()
                }

                if (CallStateHolder.currentCallState !is ContactsFilter && resultData["use_speaker"] == "true") {
                    val isActiveSpeaker = (TaggedHolder.getInstance().value as SharedPreferences)
                        .getInt("speaker_active_condition", 0)
                    Log2.debug(isActiveSpeaker, "isActiveSpeaker: ", "Session")
                    // Speech is skipped when the stored condition is above 0 and the call is not
                    // incoming, or when a speaker prompt is due; for example, condition 2 on an
                    // outgoing call skips it, while condition 0 does not.
                    val skipSpeaker =
                        (isActiveSpeaker > 0 && !isIncoming) || TaggedHolder.getInstance().isSpeakerPromptDue
                    if (!skipSpeaker) {
                        service.callSpeaker?.let { speaker ->
                            speaker.contactName = resultData["name"]
                            speaker.phoneNumber = number
                            // If the engine is already speaking, it is stopped and reused at once
                            // to speak the new name and number.
                            if (speaker.textToSpeech != null && speaker.textToSpeech!!.isSpeaking) {
                                speaker.textToSpeech!!.stop()
                                speaker.speak(speaker.contactName, speaker.phoneNumber)
                            } else {
                                // Otherwise a new engine is created, with the name and number
                                // already set on the speaker for its init listener to read.
                                speaker.stopped = false
                                speaker.textToSpeech = TextToSpeech(
                                    speaker.callService,
                                    TtsInitListener(speaker)
                                )
                            }
                        }
                    }
                }

                // Incoming calls always call showAlert(true), whatever the incoming.alert
                // preference says.
                if (isIncoming) {
                    service.showAlert(true)
                } else {
                    // A value of 0 shows the notifier with false, 1 calls showAlert(false), and
                    // any other value tries the floating overlay.
                    val alertStyle = (TaggedHolder.getInstance().value as SharedPreferences).getInt("incoming.alert", 0)
                    if (alertStyle != 0) {
                        if (alertStyle == 1) {
                            service.showAlert(false)
                        } else if (service.isForeground || number.isEmpty() || !Settings.canDrawOverlays(service)) {
                            service.getNotifier().show(service.isForeground)
                        } else {
                            val name = resultData["name"]
                            val photoUri = resultData["photo_uri"]
                            val countryCode = Locale.getDefault().country
                            var formattedNumber: String? = null
                            // Formatting is skipped for an empty number or an empty locale
                            // country, and a thrown exception leaves the value null; the view then
                            // gets an empty string.
                            if (number.isNotEmpty() && countryCode != null && countryCode.isNotEmpty()) {
                                try {
                                    formattedNumber = PhoneNumberUtils.formatNumber(number, countryCode)
                                } catch (ignored: Exception) {
                                }
                            }
                            // Null name, photo or number values are replaced with empty strings
                            // before the view is updated.
                            service.floatingView?.updateCallerInfo(photoUri ?: "", formattedNumber ?: "", name ?: "")
                            service.alertContainer?.visibility = View.VISIBLE
                            // slideIn runs only when the view is not already visible, so repeated
                            // caller info does not start the animation again.
                            if (service.floatingView?.visibility != View.VISIBLE) {
                                service.floatingView?.slideIn()
                            }
                            // A new listener is created and set on every update.
                            val listener = TaggedHolder(10, service)
                            service.floatingView?.setListener(listener)
                        }
                    } else {
                        service.getNotifier().show(false)
                    }
                }
            }
        }
        return Unit
    }
}
