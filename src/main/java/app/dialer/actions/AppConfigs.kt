package app.dialer.actions

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.telecom.Call
import app.telecom.getStateCompat

/**
 * Call and settings helpers of the phone screens. Call states are the android.telecom.Call
 * STATE_* values (1 dialing, 2 ringing, 3 holding, 4 active, 7 disconnected, 8 select account,
 * 9 connecting, 10 disconnecting).
 */
object AppConfigs {
    /** The settings the phone screens read, kept in the app's "session" preferences. */
    class Preferences(@JvmField val prefs: SharedPreferences)

    /**
     * A new wrapper is made on every call, always over the same "session" file.
     */
    @JvmStatic
    fun preferences(context: Context): Preferences =
        Preferences(context.getSharedPreferences("session", Context.MODE_PRIVATE))

    @JvmStatic
    fun audioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The state of the call, or Call.STATE_NEW (0) when there is none. */
    @JvmStatic
    fun callState(call: Call?): Int = call?.getStateCompat() ?: Call.STATE_NEW

    /**
     * capability is a Call.Details CAPABILITY_* bit. A null call or null details gives false.
     */
    @JvmStatic
    fun hasCapability(call: Call?, capability: Int): Boolean = call?.details?.can(capability) == true

    /**
     * Likewise false when the call or its details are null.
     */
    @JvmStatic
    fun isConference(call: Call?): Boolean =
        call?.details?.hasProperty(Call.Details.PROPERTY_CONFERENCE) == true

    /** A call is handled once it no longer waits to be answered. */
    @JvmStatic
    fun isCallHandled(call: Call?): Boolean = callState(call) != Call.STATE_RINGING
}
