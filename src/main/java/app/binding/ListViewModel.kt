package app.binding

import app.call.CallState
import com.google.android.gms.internal.ads.Zc
import com.rendanex.myphotodialer.dialcolor.R
import models.ShortcutData
import models.SimpleListItem
import org.priroto.phone.activities.CallActivity

/**
 * What the call screen does with a result, by kind: 0 a canned reply was chosen (the call is
 * rejected with it), 1 the SMS permission was answered (the replies are offered when granted),
 * 3 an audio route was chosen, 4 the held call's caller is known.
 */
class ListViewModel(@JvmField val activity: CallActivity, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Kinds other than 0, 1, 3 and 4 do nothing.
        when (kind) {
            // Kind 0 must be given the reply as a String.
            0 -> activity.endCall(result as String)
            // Only true counts as granted; false or null offers nothing.
            1 -> if (result == true) {
                // The chosen reply comes back through kind 0.
                Zc(activity, activity.cannedTextResponses(), ListViewModel(activity, 0))
            }
            // Without a call service the route stays as it is.
            3 -> CallState.service?.setAudioRoute((result as SimpleListItem).id)
            4 -> {
                val caller = result as ShortcutData
                // the lookup answers on its own thread
                activity.runOnUiThread {
                    // A caller with an empty name is shown by number.
                    activity.binding.onHoldLabel.text =
                        activity.getString(R.string.on_hold_caller, caller.name.ifEmpty { caller.number })
                }
            }
        }
    }
}
