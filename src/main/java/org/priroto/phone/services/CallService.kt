package org.priroto.phone.services

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.call.CallState
import app.call.CallStateCallback
import app.callservice.CallServiceTask
import app.callspeaker.CallSpeakerController
import app.dialer.actions.AppConfigs
import callinfo.CallStateBridge
import flash.FlashPattern
import helpers.CallServiceHelper
import incall.CallStateHolder

/**
 * The InCallService that Telecom binds while the app is the default dialer. It keeps the calls in
 * CallState, refreshes the call screens through CallStateHolder on every change of a call, and
 * keeps the call notification (id 42, answer and decline) with the flash and the spoken caller
 * name that CallStateCallback stops once a call no longer rings.
 */
class CallService : InCallService() {
    @JvmField var handler: Handler? = Handler(Looper.getMainLooper())
    var windowManager: WindowManager? = null
    var overlayView: View? = null
    var floatingView: com.rendanex.ui.alert.FloatingView? = null
    var alertContainer: View? = null

    /** True while the floating caller card is meant to be shown. */
    var isFloatingOpen = false
    var isStopped = false

    /** True while the call screen is started (CallActivity onStart to onStop). */
    var isCallActive = false
    var flashController: FlashPattern? = null
    var callSpeaker: CallSpeakerController? = null
    var callStateBridge: CallStateBridge? = null

    private val helper by lazy { CallServiceHelper(this) }
    private val refreshCallback = CallStateCallback()
    private val serviceCallback = app.callservice.CallStateCallback(this)

    /** True while a screen of the app is started, so an alert needs no heads-up of its own. */
    val isForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun notificationHelper(): CallServiceHelper = helper

    fun getNotifier(): CallServiceHelper = helper

    override fun onCreate() {
        super.onCreate()
        // Other parts reach the service through CallState.service. onDestroy clears it only while
        // it still points at this instance.
        CallState.service = this
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The flash and the spoken name run only when their settings screens switched them on (the
        // speaker, as on its screen, only while its 48-hour trial has not run out); FlashService
        // shows that call flash is on while the call service runs.
        val session = app.tags.TaggedHolder.getInstance()
        if ((session.value as android.content.SharedPreferences).getBoolean("call.flash", false)) {
            // The handler is set at construction, so it is not null here.
            flashController = FlashPattern(this, handler!!)
            startForegroundService(Intent(this, com.rendanex.ui.flash.FlashService::class.java))
        }
        if (com.rendanex.model.Config.instance().enableSpeaker && !session.isSpeakerPromptDue) {
            callSpeaker = CallSpeakerController().also { it.callService = this }
        }
        if (android.provider.Settings.canDrawOverlays(this)) {
            overlayView = android.view.LayoutInflater.from(this).inflate(com.rendanex.myphotodialer.dialcolor.R.layout.floating_alert, null)
            alertContainer = overlayView
            floatingView = overlayView!!.findViewById(com.rendanex.myphotodialer.dialcolor.R.id.floatingView)
            handler?.post(CallServiceTask(this, 1))
        }
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        // The call joins CallState.calls before the callbacks and the refresh, so the call screens
        // already list it when they update.
        CallState.calls.add(call)
        call.registerCallback(refreshCallback)
        call.registerCallback(serviceCallback)
        CallStateHolder.updateCallState()
        helper.show(isForeground)
        // A call with no handle gets an empty number.
        val number = call.details.handle?.schemeSpecificPart ?: ""
        if (AppConfigs.callState(call) == Call.STATE_RINGING) {
            val keyguard = getSystemService(KEYGUARD_SERVICE) as android.app.KeyguardManager
            val power = getSystemService(POWER_SERVICE) as android.os.PowerManager
            // A dark screen counts as locked even without a keyguard, as showAlert's
            // swipe-to-answer protection expects.
            val locked = keyguard.isKeyguardLocked || !power.isInteractive
            // lookup is a single-thread executor, so caller lookups run one at a time, in the
            // order the calls arrive.
            lookup.execute(app.click.handlers.BackgroundTask(this, number, app.dialer.actions.CallInfoHandler(this, locked, number), 1))
        } else {
            // A call that is not ringing when added opens the call screen at once, without a
            // lookup.
            showAlert(false)
        }
    }

    private val lookup = java.util.concurrent.Executors.newSingleThreadExecutor()

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        // The callbacks are unregistered before the call leaves CallState.calls, so neither fires
        // for a call that is no longer listed.
        call.unregisterCallback(refreshCallback)
        call.unregisterCallback(serviceCallback)
        CallState.calls.remove(call)
        CallStateHolder.updateCallState()
        // When the last call is gone, the notification and the card go. Otherwise the notification
        // is updated for the calls that remain.
        if (CallState.calls.isEmpty()) {
            helper.cancel()
            hideFloatingView()
        } else {
            helper.update(isForeground)
        }
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState) {
        super.onCallAudioStateChanged(audioState)
        // A speaker, mute or route change redraws every registered call screen.
        CallState.callbacks.forEach { it.activity.refreshCallUi() }
    }

    /**
     * Opens the call screen (by name: CallActivity is built with the call screen's parts); over a
     * locked or dark screen it asks for swipe to answer against accidental touches.
     */
    fun showAlert(accidentalProtect: Boolean) {
        startActivity(
            Intent().setClassName(this, "org.priroto.phone.activities.CallActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("arg_accidental_protect", accidentalProtect)
        )
    }

    fun updateFloatingState(open: Boolean) {
        isFloatingOpen = open
    }

    /** A closed card gives way to the call screen. */
    fun refreshFloating() {
        if (!isFloatingOpen) {
            hideFloatingView()
            showAlert(false)
        }
    }

    /** Hides the floating caller card (the call screen is shown instead). */
    fun hideFloatingView() {
        // Posted to the main handler, so it runs on the main thread after the tasks already
        // queued, such as the one posted from onCreate.
        handler?.post(CallServiceTask(this, 0))
    }

    /** Takes the overlay out of the window, if it is in it. */
    fun detachViews() {
        val view = overlayView ?: return
        // WindowManager.removeView throws for a view that is not attached, hence the check.
        if (view.isAttachedToWindow) windowManager?.removeView(view)
    }

    /** The notification's answer and decline (or hang up) actions. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // 0 answers as audio only.
            ACTION_ANSWER -> CallState.activeCall?.answer(0)
            ACTION_DECLINE -> CallStateHolder.rejectOrDisconnect(null)
        }
        // This ends only the started state; while Telecom stays bound, the service keeps running.
        // START_NOT_STICKY means it is never restarted with a null intent.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Ends every call (a ringing one is rejected), stops the flash and the spoken name and hides
     * the floating card.
     */
    fun endCallAndStop() {
        // The loop walks a copy, so calls leaving CallState.calls during it cannot disturb the
        // iteration.
        for (call in ArrayList(CallState.calls)) {
            if (AppConfigs.callState(call) == Call.STATE_RINGING) call.reject(false, null) else call.disconnect()
        }
        stopAlerts()
        helper.cancel()
        hideFloatingView()
    }

    private fun stopAlerts() {
        flashController?.stopPulse()
        callSpeaker?.let {
            // stopped is set before the engine is shut down.
            it.stopped = true
            it.textToSpeech?.shutdown()
        }
    }

    override fun onDestroy() {
        isStopped = true
        stopAlerts()
        flashController?.release()
        stopService(Intent(this, com.rendanex.ui.flash.FlashService::class.java))
        detachViews()
        // Drops every posted task, including CallServiceTask, so none of them runs on a destroyed
        // service.
        handler?.removeCallbacksAndMessages(null)
        // Another instance may already have registered itself; only this instance's own reference
        // is cleared.
        if (CallState.service === this) CallState.service = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_ANSWER = "org.priroto.phone.action.ANSWER_CALL"
        const val ACTION_DECLINE = "org.priroto.phone.action.DECLINE_CALL"
    }
}
