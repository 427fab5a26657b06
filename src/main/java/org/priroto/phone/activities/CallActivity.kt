/*
 * Runs the in-call screen: it mirrors the telecom call state, audio route and microphone mute onto
 * the call buttons, the incoming-call overlay and the single or held call holders, and sends
 * button, keypad and answer-widget input back to the active call. refreshCallUi is the central
 * refresh, called from onResume and onNewIntent, and it calls updateCallState,
 * updateCallOnHoldState and updateAudioRoute in turn. Call data is read from static members of
 * CallState and CallStateHolder, not from copies held here. Two wake locks are kept: a short full
 * lock taken in setupLayout, and a proximity lock held while the speaker is off. endCall tears the
 * screen down, with callEnded separating the first call from later ones.
 */
package org.priroto.phone.activities

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.telecom.Call
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.graphics.Insets
import animation.ViewAnimationAction
import answer.AnswerButtonFragment
import answer.AnswerMethodFragment
import app.async.DispatchRunnable
import audio.AudioRoute
import models.ShortcutData
import app.binding.ActivityHost
import binding.BackStackListener
import binding.CallActionRunnable
import binding.CallClickListener
import app.binding.CallUpdateListener
import binding.KeypadLongClickListener
import app.binding.ListViewModel
import binding.ViewAlphaAction
import app.call.CallHandler
import app.call.CallState
import app.call.ContactsFilter
import app.call.ActionRunnable as DtmfStopAction
import app.call.SessionHolder
import app.call.SingleCallState
import callui.CallInteractionListener
import com.google.android.gms.internal.ads.Zc
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.style.BgAutoLoadLiveFragment
import compat.WindowHelper
import app.compat.ContactHelpers
import app.callspeaker.CallControlClickListener
import app.binding2.CallActivityBinding
import app.ui.dialogs.SimpleListFragment
import dialer.keypad.DialpadFragment
import dialer.keypad.ImageKeypadFragment
import app.dialer.actions.AppConfigs
import extensions.AudioRouteComparator
import extensions.CallLabelCallback
import app.dialer.actions.DispatchCallback
import calls.CallLogCache
import incall.CallStateHolder
import callfragment.KeypadPresenter
import models.SimpleListItem
import telecom.TelecomUtils
import app.tags.TaggedHolder
import theme.ThemeAttrResolver
import views.addGlobalLayoutCallback
import views.hide
import views.isVisible
import views.performHaptic
import views.setVisible
import views.show

class CallActivity : ActivityHost(), CallInteractionListener, KeypadPresenter {

    /**
     * Created on first access with no synchronization, so it must only be touched from the main
     * thread; setContentView in onCreate is its first use.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { CallActivityBinding.inflate(layoutInflater) }
    val handler = Handler(Looper.getMainLooper())
    /**
     * Each pair is a view and the alpha that hideAnswerOverlay animates it back to, together with
     * a scale of 1.
     */
    val animatedViews = ArrayList<Pair<View, Float>>()

    /**
     * Copied from the audio manager on every updateAudioRoute, so it follows the system mute flag
     * rather than local toggles.
     */
    var isMicMuted = false
    var isSpeakerOn = false
    /**
     * endCall posts CallActionRunnable(this, 0) instead of (this, 1) only when this is above zero.
     */
    var pendingRestartCount = DEFAULT_ZERO
    var translationOffset = 0f

    /**
     * Set by the first endCall that does not hit the multi-call branch; any later endCall posts
     * CallActionRunnable(this, 5) instead.
     */
    var callEnded = false
    /**
     * Read from the "arg_accidental_protect" intent extra; it must be true for onCreate to use
     * AnswerMethodFragment.
     */
    var accidentalProtect = false
    /**
     * Kept after dismissal; showAudioRouteChooser checks isAdded before it reuses this dialog.
     */
    var audioRouteDialog: SimpleListFragment? = null
    var shortcutData: ShortcutData? = null
    var proximityWakeLock: PowerManager.WakeLock? = null
    /**
     * Taken for at most 5000 ms in setupLayout and released in onDestroy if still held.
     */
    var fullWakeLock: PowerManager.WakeLock? = null

    /**
     * Set in onLiveBgInit and cleared in onLiveBgDestroy, so stopLive calls through it are skipped
     * while no live fragment is attached.
     */
    var liveFragment: BgAutoLoadLiveFragment? = null
    val callStateHolder = CallStateHolder(4)

    /**
     * While true, startLoadCallPoster drops new requests and updateCallState(4) does not stop the
     * live background; onLiveBgLoaded clears it and does the stop itself.
     */
    var liveBgPending = false

    /**
     * Tints the background with colorPrimary when active and with bg_item_color otherwise, falling
     * back to gray; mutate keeps the tint from reaching other views that share the drawable.
     */
    fun tintIcon(imageView: ImageView, active: Boolean) {
        if (active) {
            val color = ThemeAttrResolver.resolveColor(this, R.attr.colorPrimary, Color.GRAY)
            imageView.background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            val color = ThemeAttrResolver.resolveColor(this, R.attr.bg_item_color, Color.GRAY)
            imageView.background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    // ─── Audio route ──────────────────────────────────────────────────────────

    fun updateAudioRoute(route: AudioRoute?) {
        // A null route comes from refreshCallUi when there is no call service or its route code
        // matches no AudioRoute entry; the mute state is then left untouched too.
        if (route == null) {
            return
        }
        isMicMuted = AppConfigs.audioManager(this).isMicrophoneMute
        updateMicrophoneState()
        // When Bluetooth is among the supported routes the button opens a chooser, so its
        // description names the chooser instead of a speaker on/off toggle.
        val supportedRoutes = CallStateHolder.supportedAudioRoutes
        isSpeakerOn = route == AudioRoute.SPEAKER
        with(binding) {
            val hasBluetooth = supportedRoutes.contains(AudioRoute.BLUETOOTH)
            callToggleSpeaker.contentDescription = getString(
                if (hasBluetooth) R.string.choose_audio_route
                else if (isSpeakerOn) R.string.turn_speaker_off
                else R.string.turn_speaker_on
            )
            // A wired headset gets the volume-down icon instead of its own iconRes.
            if (route == AudioRoute.WIRED_HEADSET) {
                callToggleSpeaker.setImageResource(R.drawable.ic_volume_down_vector)
            } else {
                callToggleSpeaker.setImageResource(route.iconRes)
            }
            // Highlighted for every route except earpiece and wired headset; for example SPEAKER
            // or BLUETOOTH tint the button with colorPrimary.
            tintIcon(callToggleSpeaker, route != AudioRoute.EARPIECE && route != AudioRoute.WIRED_HEADSET)
            // force is false, so this only refreshes a chooser that is already showing and never
            // opens a new one.
            showAudioRouteChooser(supportedRoutes, false)
            // The proximity lock blanks the screen near the ear, which is not wanted on speaker;
            // any other route takes the lock again.
            if (isSpeakerOn) releaseProximityWakeLock() else acquireProximityWakeLock()
        }
    }

    // ─── Call UI state ────────────────────────────────────────────────────────

    fun updateMicrophoneState() {
        tintIcon(binding.callToggleMicrophone, isMicMuted)
        binding.callToggleMicrophone.contentDescription = getString(
            if (isMicMuted) R.string.turn_microphone_on else R.string.turn_microphone_off
        )
    }

    override fun refreshCallUi() {
        // The check with 6 runs only when the check with 5 returns true.
        if (TelecomUtils.ensurePermission(this, 5)) {
            TelecomUtils.ensurePermission(this, 6)
        }

        // A SingleCallState means one call; ContactsFilter carries an active call and a held call,
        // and any other state leaves both holders as they are.
        val singleState = CallStateHolder.currentCallState
        if (singleState is SingleCallState) {
            val call = singleState.call
            updateCallState(call)
            updateCallOnHoldState(null)

            val callState = AppConfigs.callState(call)
            // Hold and add stay enabled only for states 4, 7, 10 and 3; any other state dims them
            // to 25% alpha through setViewEnabled.
            val isActive = callState == 4 || callState == 7 || callState == 10 || callState == 3
            binding.callToggleHold.setViewEnabled(isActive)
            binding.callAdd.setViewEnabled(isActive)
        } else if (singleState is ContactsFilter) {
            updateCallState(singleState.activeCall)
            updateCallOnHoldState(singleState.onHoldCall)
        }

        // No service or no route gives a null code, which matches no entry and makes
        // updateAudioRoute return early.
        val serviceRaw = CallState.service?.callAudioState?.route
        val currentRoute = AudioRoute.entries.firstOrNull { it.code == serviceRaw }
        updateAudioRoute(currentRoute)
    }

    fun updateCallState(call: Call?) {
        // Each branch below sets overlay and controls visibility; states other than 1, 2, 4, 7, 8
        // and 9 change only the label, hold-manage and swap/merge parts further down.
        val state = AppConfigs.callState(call)
        val phoneNumber = call?.details?.handle
        Log.d("CallActivity", "updateCallState $phoneNumber/$state")

        when (state) {
            2 -> {
                val activePhoneNumber = CallState.activeCall?.details?.handle
                Log.d("CallActivity", "callRinging $activePhoneNumber")
                // State 2 shows the answer overlay with a fade and hides in-call controls and the
                // end button until the call moves on.
                setOverlayVisible(true, true)
                hide(binding.callControlsHolder)
                hide(binding.callEnd)

                // A null or empty number is passed as "", so a poster load starts in either case.
                val number = CallState.activeCall?.details?.handle?.schemeSpecificPart
                if (!number.isNullOrEmpty()) {
                    startLoadCallPoster(number)
                } else {
                    startLoadCallPoster("")
                }
            }
            4 -> {
                Log.d("CallActivity", "callStarted")
                acquireProximityWakeLock()
                setOverlayVisible(false, true)
                show(binding.callControlsHolder)
                show(binding.callEnd)
                // Removing before posting keeps at most one pending refreshRunnable, however often
                // state 4 is reported.
                handler.removeCallbacks(refreshRunnable)
                handler.post(refreshRunnable)
                // If a live background load is still running, onLiveBgLoaded stops the live view
                // instead once it finishes.
                if (!liveBgPending) {
                    liveFragment?.stopLive()
                }
            }
            7 -> {
                endCall(null)
            }
            8 -> {
                // Does nothing unless shortcutData has been set; it relaunches with the stored
                // number.
                shortcutData?.let { data ->
                    AppConfigs.launchIntent(this, intent, data.number, CallHandler(15))
                }
            }
            1, 9 -> {
                acquireProximityWakeLock()
                setOverlayVisible(false, true)
                show(binding.callControlsHolder)
                show(binding.callEnd)
                Log.d("CallActivity", "initOutgoingCallUI${CallState.activeCall?.details?.handle?.schemeSpecificPart}")
            }
        }

        // Only states 1, 9 and 2 have a label; for DEFAULT_ZERO the label keeps whatever text it
        // had, so after state 4 it still shows the last dialing or calling text.
        val statusRes = when (state) {
            1 -> R.string.dialing
            2 -> R.string.is_calling
            9 -> R.string.dialing
            else -> DEFAULT_ZERO
        }

        // 128 = Call.Details.CAPABILITY_MANAGE_CONFERENCE
        val hasHoldCapability = AppConfigs.hasCapability(call, 128)

        with(binding) {
            if (statusRes != DEFAULT_ZERO) callStatusLabel.text = getString(statusRes)
            // callManage is visible only while the call reports capability 128.
            setVisible(callManage, hasHoldCapability)

            // Swap and merge are enabled only in state 4 and shown at 25% alpha otherwise.
            callSwap.setViewEnabled(state == 4)
            callMerge.setViewEnabled(state == 4)
        }
    }

    fun updateCallOnHoldState(call: Call?) {
        val callState = CallStateHolder.currentCallState

        if (callState is ContactsFilter) {
            val newActivePhoneNumber = callState.activeCall?.details?.handle
            val onHoldPhoneNumber = callState.onHoldCall?.details?.handle
            Log.d("CallActivity", "updateCallOnHoldState $newActivePhoneNumber/$onHoldPhoneNumber")
        }

        Log.d("CallActivity", "updateCallOnHoldState ${call?.let(AppConfigs::callState)}")

        // refreshCallUi passes null for a single call and the held call for a ContactsFilter
        // state, so a null here shows the single-call holder.
        val isOnHold = call != null

        // call is non-null inside this branch, so the !! cannot throw.
        if (isOnHold) {
            ContactHelpers.sendCallLabel(
                applicationContext,
                call!!,
                ListViewModel(this, 4)
            )
        }

        // singleCallHolder and heldCallHolder are always set opposite, so only one is visible at a
        // time.
        with(binding) {
            setVisible(onHoldStatusHolder, isOnHold)
            setVisible(singleCallHolder, !isOnHold)
            setVisible(heldCallHolder, isOnHold)
        }
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        accidentalProtect = intent.getBooleanExtra("arg_accidental_protect", false)

        // Finishes before any listener is registered or fragment added, so onDestroy only removes
        // a listener that was never added.
        if (CallStateHolder.currentCallState == SessionHolder.INSTANCE) {
            finish()
            return
        }

        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this, 0))
        setupLayout()

        // Removed again in onDestroy; without that removal the shared callback set would keep this
        // activity reachable.
        CallState.callbacks.add(callUpdateListener)

        val call = CallState.activeCall
        ContactHelpers.sendCallLabel(applicationContext, call, CallLabelCallback(call, 25, this))

        val transaction = supportFragmentManager.beginTransaction()
        // The holder value must be SharedPreferences or the cast throws; keypad_type 1 selects the
        // image keypad and every other value, including the default 0, selects DialpadFragment.
        val dialpadType = (TaggedHolder.getInstance().value as SharedPreferences).getInt("keypad_type", 0)
        val stylePath = (TaggedHolder.getInstance().value as SharedPreferences).getString("image_keypad_path", "0")
        val dialpadFragment = when (dialpadType) {
            1 -> ImageKeypadFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_style_path", stylePath)
                    putBoolean("arg_preview", false)
                }
            }
            else -> DialpadFragment()
        }
        transaction.replace(R.id.dialpadWrapper, dialpadFragment)

        // AnswerMethodFragment needs both the accidental-protect extra and
        // "disable_swipe_to_answer" unset; in every other case AnswerButtonFragment is used.
        val showAnswerButton = accidentalProtect &&
            !AppConfigs.preferences(this).prefs.getBoolean("disable_swipe_to_answer", false)
        Log.d("DialerCreator", "createAnswerMethod$showAnswerButton")
        val answerMethodFragment = if (showAnswerButton) AnswerMethodFragment() else AnswerButtonFragment()
        transaction.replace(R.id.frmAnswerMethod, answerMethodFragment)
        // Both fragment replacements are applied in this one commit.
        transaction.commit()

        val currentCall = CallState.activeCall
        // Shows the answer overlay at once, without animation, when an active call is not yet
        // handled.
        if (currentCall != null && !AppConfigs.isCallHandled(currentCall)) setOverlayVisible(true, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("CallActivity", "onNewIntent")
        // A new intent reaching the running activity refreshes the UI instead of creating a second
        // screen.
        refreshCallUi()
    }

    override fun onStart() {
        super.onStart()
        val callService = CallState.service
        if (callService != null) {
            // isCallActive is true only between onStart and onStop; hideFloatingView is called in
            // both.
            callService.isCallActive = true
            callService.hideFloatingView()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCallUi()
    }

    override fun setItemColor(color: Int) {
        binding.dialpadWrapper.setBackgroundColor(color)
    }

    override fun onStop() {
        super.onStop()
        val callService = CallState.service
        if (callService != null) {
            callService.isCallActive = false
            callService.hideFloatingView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ลบ listener ออกจาก set ก่อน release ทุกอย่าง
        CallState.callbacks.remove(callUpdateListener)

        // Held only when the speaker is off, so it is released here even if no call update came
        // first.
        releaseProximityWakeLock()

        if (fullWakeLock?.isHeld == true) {
            fullWakeLock?.release()
        }
    }

    override fun onBackPressed() {
        // While the dialpad is visible, back animates it away and is consumed there.
        if (isVisible(binding.dialpadWrapper)) {
            hideAnswerOverlay()
            return
        }
        super.onBackPressed()
        val state = CallStateHolder.primaryCallState
        // After the default back handling, only primaryCallState 9 or 1, the two states labelled
        // dialing, also ends the call; any other state returns.
        if (state != 9 && state != 1) {
            return
        }
        endCall(null)
    }

    override fun onApplyInsets(view: View, navigationInsets: Insets, statusInsets: Insets) {
        val holder = binding.contentHolder
        // Keeps the left and right padding and replaces top and bottom with the status bar and
        // navigation bar insets.
        holder.setPadding(holder.paddingLeft, statusInsets.top, holder.paddingRight, navigationInsets.bottom)
    }

    // ─── Audio route chooser ──────────────────────────────────────────────────

    fun showAudioRouteChooser(routes: Array<AudioRoute>, force: Boolean) {
        val callService = CallState.service
        val callAudioState = callService?.callAudioState
        val currentRouteCode = callAudioState?.route
        val currentRoute = AudioRoute.entries.firstOrNull { it.code == currentRouteCode }
        // Routes are sorted with AudioRouteComparator(17) before display, and the entry equal to
        // the current service route is marked selected.
        val sortedRoutes = routes.sortedWith(AudioRouteComparator(17))
        val items = sortedRoutes.map {
            SimpleListItem(it.code, it.labelRes, it.iconRes, it == currentRoute)
        }.toTypedArray()

        // A showing dialog is updated in place only when isMaterialView is true; a showing dialog
        // that is not a material view is left unchanged, even with force.
        val existingDialog = audioRouteDialog
        if (existingDialog != null && existingDialog.isAdded) {
            if (existingDialog.isMaterialView) {
                existingDialog.listAdapter.submitList(items.toList())
                return
            }
        } else if (force) {
            val dialog = SimpleListFragment().apply {
                arguments = Bundle().apply {
                    putInt("title_string", R.string.choose_audio_route)
                    putParcelableArray("data", items)
                }
                viewModel = ListViewModel(this@CallActivity, 3)
            }
            dialog.show(supportFragmentManager, "BottomSheetChooserDialog")
            // The reference is kept so later updateAudioRoute calls can push new items into this
            // dialog.
            audioRouteDialog = dialog
        }
    }

    // ─── KeypadPresenter ─────────────────────────────────────────────────────

    override fun onKeyPressed(digit: Char, view: View) {
        Log.d("CallActivity", "onKeypadClick")
        // The tone plays on the active call, and DtmfStopAction(0) is posted 150 ms later.
        CallState.activeCall?.playDtmfTone(digit)
        // The no-argument Handler binds to the looper of the calling thread, not to the handler
        // field.
        Handler().postDelayed(DtmfStopAction(0), 150L)
        // Haptic feedback is on unless "dialpad_vibration" is set to false.
        if (AppConfigs.preferences(this).prefs.getBoolean("dialpad_vibration", true)) {
            view.performHaptic()
        }
    }

    override fun onLongPress(digit: Char, view: View) {
        Log.d("CallActivity", "onKeypadLongPress")
    }

    override fun onInputChanged(text: String) {
        Log.d("CallActivity", "onKeypadRemoveChar")
    }

    override fun onRequestMapStyleWithKeypad(stylePath: Drawable?, index: Int) {
        Log.d("CallActivity", "onRequestMapStyleWithKeypad: ")
    }

    /**
     * The remaining keypad callbacks only log, and this reports no backspace key.
     */
    override fun usesBackspace(): Boolean = false

    override fun onKeyDown(digit: Char) {
        Log.d("CallActivity", "playTone")
    }

    override fun onKeyReleased(digit: Char) {
        Log.d("CallActivity", "stopTone")
    }

    // ─── CallInteractionListener ──────────────────────────────────────────────

    override fun onAcceptCall() {
        Log.d("CallActivity", "onAcceptCall")
        // Answers with video state 0; without an active call nothing happens.
        CallState.activeCall?.answer(0)
    }

    override fun onEmptyDelete() = hideAnswerOverlay()

    override fun onOpenResponse() {
        Log.d("CallActivity", "openResponse")
        // With permission 14 the response list is passed to Zc; without it, permission 14 is
        // requested instead.
        if (TelecomUtils.ensurePermission(this, 14)) {
            Zc(this, cannedTextResponses(), ListViewModel(this@CallActivity, 0))
            return
        }
        requestPermission(14, ListViewModel(this@CallActivity, 1))
    }

    override fun onEndCall() {
        Log.d("CallActivity", "onEndCall")
        endCall(null)
    }

    // ─── BgAutoLoadLiveFragment.Listener ─────────────────────────────────────

    override fun onLiveBgInit() {
        Log.d("CallActivity", "onLiveBgInit")
        // Returns if no fragment is in frmLive; any fragment found there is cast to
        // BgAutoLoadLiveFragment.
        val liveFrag = supportFragmentManager.findFragmentById(R.id.frmLive) ?: return
        liveFragment = liveFrag as BgAutoLoadLiveFragment
        val phoneNumber = CallState.activeCall?.details?.handle?.schemeSpecificPart
        phoneNumber?.let { startLoadCallPoster(it) }
    }

    override fun onLiveBgLoaded(status: Int) {
        Log.d("CallActivity", "onLiveBgLoaded")
        // Cleared before the null check, so a load finishing after the call is gone still unblocks
        // startLoadCallPoster.
        liveBgPending = false
        val activeCall = CallState.activeCall
        if (activeCall == null) return
        // Stops the live view only once the call is in state 4, the same state in which
        // updateCallState skipped stopLive while the load was pending.
        if (AppConfigs.callState(activeCall) == 4) {
            liveFragment?.stopLive()
        }
    }

    override fun onLiveBgDestroy() {
        Log.d("CallActivity", "onLiveBgDestroy")
        // Later stopLive calls go through a null reference and are skipped.
        liveFragment = null
    }

    // ─── Private helpers ─────────────────────────────────────────────────────

    private fun setupLayout() {
        with(binding) {
            // The number passed to each listener picks its action; swap and merge use
            // CallControlClickListener, which gets no activity reference.
            callToggleMicrophone.setOnClickListener(CallClickListener(this@CallActivity, 0))
            callToggleSpeaker.setOnClickListener(CallClickListener(this@CallActivity, 1))
            callDialpad.setOnClickListener(CallClickListener(this@CallActivity, 2))
            callToggleHold.setOnClickListener(CallClickListener(this@CallActivity, 3))
            callAdd.setOnClickListener(CallClickListener(this@CallActivity, 4))
            callSwap.setOnClickListener(CallControlClickListener(2))
            callMerge.setOnClickListener(CallControlClickListener(3))
            callManage.setOnClickListener(CallClickListener(this@CallActivity, 5))
            callEnd.setOnClickListener(CallClickListener(this@CallActivity, 6))
            val callBgColor = ThemeAttrResolver.resolveColor(this@CallActivity, R.attr.bg_item_color, Color.GRAY)
            val allButtons = arrayOf(
                callToggleMicrophone, callToggleSpeaker, callDialpad, callToggleHold,
                callAdd, callSwap, callMerge, callManage
            )
            // The eight buttons get the same bg_item_color background that tintIcon uses for
            // inactive buttons; mutate stops this from changing shared drawables.
            for (button in allButtons) {
                (button.background).mutate().setColorFilter(callBgColor, PorterDuff.Mode.SRC_IN)
            }
            // Each of the eight buttons also gets a KeypadLongClickListener.
            allButtons.forEach { button ->
                button.setOnLongClickListener(KeypadLongClickListener(button, this@CallActivity))
            }
        }
        addGlobalLayoutCallback(binding.dialpadWrapper, DispatchCallback(this, 18, binding))
        // endCall sets the mode back to 0 on the first end.
        AppConfigs.audioManager(this).mode = 2

        // API level 27 and above use the window helper; older levels set the equivalent window
        // flags, which also keep the screen on.
        if (Build.VERSION.SDK_INT >= 27) {
            WindowHelper.showOverLockScreen(this)
            WindowHelper.turnScreenOn(this)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        val keyguard = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Asks to dismiss the keyguard with no callback, so the outcome is not observed.
        keyguard.requestDismissKeyguard(this, null)

        // Any failure is swallowed, leaving fullWakeLock null; the lock frees itself after 5000 ms
        // if onDestroy has not released it first.
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            fullWakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "${packageName}_full_wake_lock"
            ).also { it.acquire(5000) }
        } catch (_: Exception) {}
    }

    fun acquireProximityWakeLock() {
        // The "disable_proximity_sensor" preference turns this method into a no-op.
        if (AppConfigs.preferences(this).prefs.getBoolean("disable_proximity_sensor", false)) return
        // Returns while a lock is held, so repeated calls from updateCallState and
        // updateAudioRoute do not stack locks.
        if (proximityWakeLock?.isHeld == true) return

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A lock that is no longer held is replaced by a new one; the timeout is 60 * 60 * 1000 =
        // 3,600,000 ms, one hour.
        proximityWakeLock = pm.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "${packageName}_wake_lock"
        ).also { it.acquire(60 * 60 * 1000L) }
    }

    fun releaseProximityWakeLock() {
        // Checking isHeld stops release from being called on a lock that has timed out or was
        // never taken.
        if (proximityWakeLock?.isHeld == true) {
            proximityWakeLock?.release()
        }
    }

    fun setOverlayVisible(visible: Boolean, animated: Boolean) {
        // Without animation, visibility is set directly and alpha is left as it is.
        if (!animated) {
            setVisible(binding.incomingCallHolder, visible)
            return
        }

        // Both directions fade over 200 ms; ViewAlphaAction runs before a fade-in and after a
        // fade-out.
        if (visible) {
            binding.incomingCallHolder.apply {
                animate()
                    .alpha(1f)
                    .withStartAction(ViewAlphaAction(this, 0))
                    .setDuration(200)
                    .start()
            }
        } else {
            binding.incomingCallHolder.apply {
                animate()
                    .alpha(0f)
                    .withEndAction(ViewAlphaAction(this, 1))
                    .setDuration(200)
                    .start()
            }
        }
    }

    fun startLoadCallPoster(number: String) {
        // Drops the request while an earlier load is pending, so onLiveBgInit and
        // updateCallState(2) cannot start two loads.
        if (liveBgPending) {
            Log.d("CallActivity", "startLoadCallPoster has started")
            return
        }
        // The load runs through CallLogCache with the number and this activity passed to its
        // callback.
        CallLogCache.execute(
            DispatchCallback(number, 19, this)
        )
    }

    fun endCall(number: String?) {
        val currentState = CallStateHolder.currentCallState

        // With an active and a held call, only the current call is ended and the screen stays as
        // it is.
        if (currentState is ContactsFilter) {
            val newActivePhone = currentState.activeCall?.details?.handle
            Log.d("CallActivity", "endCall $newActivePhone")
            CallStateHolder.rejectOrDisconnect(number)
            return
        }

        // Every path reaches rejectOrDisconnect; the teardown below runs only outside the
        // multi-call state.
        CallStateHolder.rejectOrDisconnect(number)

        releaseProximityWakeLock()
        audioRouteDialog?.dismiss()

        // For example, a first end with pendingRestartCount 0 posts CallActionRunnable(this, 1),
        // and any later end posts (this, 5).
        if (callEnded) {
            runOnUiThread(CallActionRunnable(this, 5))
        } else {
            try {
                // An exception from the audio manager must not stop callEnded from being set
                // below.
                AppConfigs.audioManager(this).mode = 0
            } catch (e: Exception) {
                // ignore exceptions from audio manager
            }
            callEnded = true
            if (pendingRestartCount > 0) {
                runOnUiThread(CallActionRunnable(this, 0))
            } else {
                runOnUiThread(CallActionRunnable(this, 1))
            }
        }
    }

    fun hideAnswerOverlay() {
        // Fades the dialpad out over 200 ms while moving it by translationOffset;
        // CallActionRunnable(this, 4) runs at the end.
        binding.dialpadWrapper.animate()
            .alpha(0f)
            .translationY(translationOffset)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .withEndAction(CallActionRunnable(this, 4))
            .start()

        // reset quick action views (scale back to 1, alpha to the stored value)
        for (entry in animatedViews) {
            // Each stored view is brought back to full scale and its stored alpha with a 250 ms
            // overshoot animation.
            val view = entry.first
            val targetAlpha = entry.second
            view.animate()
                .withStartAction(ViewAnimationAction(4, view))
                .setInterpolator(OvershootInterpolator())
                .scaleX(1f)
                .alpha(targetAlpha)
                .setDuration(250)
            view.animate()
                .withStartAction(ViewAnimationAction(5, view))
                .setInterpolator(OvershootInterpolator())
                .scaleY(1f)
                .alpha(targetAlpha)
                .setDuration(250)
        }
    }

    fun cannedTextResponses(): List<String> {
        // Null or empty responses fall back to a single-item list holding the busy string.
        val responses = CallState.activeCall?.cannedTextResponses
        if (!responses.isNullOrEmpty()) {
            return responses
        }
        return listOf(getString(R.string.busy))
    }

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Disabled views stay visible at 25% alpha and do not take clicks.
         */
        fun ImageView.setViewEnabled(enabled: Boolean) {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.25f
        }
    }

    /**
     * Property initializers run in declaration order when the object is built, so this listener
     * and refreshRunnable exist before onCreate uses them.
     */
    val callUpdateListener = CallUpdateListener(this)

    /**
     * Posted to the main handler when the call reaches state 4; updateCallState removes any
     * pending copy first.
     */
    val refreshRunnable = DispatchRunnable(20, this)
}
