/*
 * Packs many small one-argument callbacks into a single function class whose kind, fixed at
 * construction, picks the branch that invoke runs. Each branch casts its argument to the type that
 * branch expects, so the wrong type throws ClassCastException. Branches test call state, trigger
 * remote-config handling, close dialogs, transform list items, select a phone account and query
 * views. Any kind not listed, including negative values, falls through to the final list branch.
 */
package app.call

import android.telecom.Call
import android.telecom.PhoneAccountHandle
import android.util.Log
import android.view.View
import app.telecom.getStateCompat
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.record.CallRecordActivity
import action.CloseAction as ActionDialog
import items.TextItem
import app.items.PickedValue as ValueItem
import java.util.Locale
import org.priroto.phone.activities.CallActivity
import org.priroto.phone.activities.ConferenceActivity
import org.priroto.phone.activities.DialpadActivity
import app.ui.util.isVisible

/**
 * Holds no state besides kind, so one instance always runs the same branch.
 */
class CallHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Returns a Boolean; the argument must be a non-null Call.
                val call = arg as Call
                // 7 is Call.STATE_DISCONNECTED
                return call.getStateCompat() == 7
            }

            1 -> {
                // Kinds 1, 2 and 20 run the same body and differ only in the argument type they
                // accept; the value itself is unused.
                arg as Void?
                android.support.v4.media.session.a_2.a?.let {
                    // Runs only when a_2.a is non-null, calling loadBannerConfig before
                    // onRemoteConfigReady in that order.
                    it.loadBannerConfig()
                    android.support.v4.media.session.a_2.a!!.onRemoteConfigReady()
                }
                return Unit
            }

            2 -> {
                arg as Boolean?
                android.support.v4.media.session.a_2.a?.let {
                    it.loadBannerConfig()
                    android.support.v4.media.session.a_2.a!!.onRemoteConfigReady()
                }
                return Unit
            }

            3 -> {
                (arg as ActionDialog).let {
                    // Kinds 3, 4, 6, 7, 10, 11 and 12 all end by closing the given dialog.
                    CallAlertActivity.DEFAULT_STYLE_TYPE
                    it.close()
                }
                return Unit
            }

            4 -> {
                (arg as ActionDialog).let {
                    CallSpeakerActivity.TAG_INDEX
                    it.close()
                }
                return Unit
            }

            5 -> {
                // Kinds 5 and 21 only check the argument type and return Unit.
                arg as Boolean
                return Unit
            }

            6 -> {
                (arg as ActionDialog).let {
                    FlashAlertActivity.DEFAULT_MODE
                    it.close()
                }
                return Unit
            }
            7 -> {
                (arg as ActionDialog).let {
                    FlashAlertActivity.DEFAULT_MODE
                    it.close()
                }
                return Unit
            }

            8 -> (arg as TextItem).run {
                // Returns the negated flag, so an item with flag true yields false.
                return !flag
            }

            9 -> (arg as TextItem).let {
                // Locale.ROOT keeps lowercasing independent of the device language, so "TITLE"
                // becomes "title" even under a Turkish default locale.
                return it.text.lowercase(Locale.ROOT)
            }

            10 -> {
                (arg as ActionDialog).let {
                    CallRecordActivity.DEFAULT_FORMAT
                    it.close()
                }
                return Unit
            }

            11 -> {
                (arg as ActionDialog).let {
                    CallRecordActivity.DEFAULT_FORMAT
                    it.close()
                }
                return Unit
            }

            12 -> {
                (arg as ActionDialog).let {
                    CallRecordActivity.DEFAULT_FORMAT
                    it.close()
                }
                return Unit
            }

            13 -> (arg as ValueItem).run {
                return value
            }

            14 -> {
                return Unit
            }

            15 -> {
                // The handle may be null and is passed on as is; nothing happens when there is no
                // active call, and false is always sent as the second argument.
                val handle = arg as PhoneAccountHandle?
                with(CallActivity.DEFAULT_ZERO) {
                    CallState.activeCall?.phoneAccountSelected(handle, false)
                }
                return Unit
            }

            16 -> {
                val view = arg as View
                with(CallActivity.DEFAULT_ZERO) {
                    // Kind 16 returns the view itself, while kind 17 returns its isVisible result.
                    return view
                }
            }

            17 -> {
                val view = arg as View
                with(CallActivity.DEFAULT_ZERO) {
                    return view.isVisible()
                }
            }

            18 -> with(ConferenceActivity.DEFAULT_STATE) {
                return Unit
            }

            19 -> {
                // The argument must be a non-null Float; 1.5 is logged as "onCreate1.5".
                val speed = arg as Float
                with(DialpadActivity.DEFAULT_STATE) {
                    Log.d("DialpadActivity", "onCreate" + speed)
                }
                return Unit
            }

            20 -> {
                arg as Void?
                android.support.v4.media.session.a_2.a?.let {
                    it.loadBannerConfig()
                    android.support.v4.media.session.a_2.a!!.onRemoteConfigReady()
                }
                return Unit
            }

            21 -> {
                arg as Int
                return Unit
            }

            else -> {
                // This cast only checks that the argument is a List, not its element type.
                arg as List<*>
                return Unit
            }
        }
    }
}
