package extensions

import android.telecom.Call
import app.call.CallState
import com.bumptech.glide.Glide
import com.rendanex.myphotodialer.dialcolor.R
import models.ShortcutData
import org.priroto.phone.activities.CallActivity

/**
 * Kind 25: the caller of [call] is known; the call screen shows the name (the number when no
 * contact matches), the number under it and the contact photo, unless another call is active by
 * now.
 */
class CallLabelCallback(val call: Call?, val kind: Int, val activity: CallActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val caller = result as ShortcutData
        activity.runOnUiThread {
            if (call != null && call != CallState.activeCall) return@runOnUiThread
            activity.shortcutData = caller
            with(activity.binding) {
                callerNameLabel.text = caller.name.ifEmpty { caller.number }
                callerNumber.text = if (caller.name.isEmpty() || caller.name == caller.number) "" else caller.number
                if (caller.photoUri.isNotEmpty() && !activity.isDestroyed) {
                    Glide.with(callerAvatar).load(caller.photoUri).error(R.drawable.ic_person_vector).into(callerAvatar)
                }
            }
        }
    }
}
