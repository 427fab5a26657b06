package binding

import android.text.format.DateUtils
import com.rendanex.myphotodialer.dialcolor.R
import org.priroto.phone.activities.CallActivity
import views.hide

/**
 * The call screen's closing steps by kind: 0 a call that lasted ends (its duration and "Call
 * ended" stay 3 s), 1 a call that never connected ends at once, 4 the keypad has slid away, 5 a
 * later end request closes the screen.
 */
class CallActionRunnable(val activity: CallActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 shows the call's length, then closes after a pause.
            0 -> {
                // formatElapsedTime takes seconds; for example, 75 shows as "01:15".
                activity.binding.callStatusLabel.text = activity.getString(R.string.call_ended) + " " +
                    DateUtils.formatElapsedTime(activity.pendingRestartCount.toLong())
                // The 3000 ms delay keeps "Call ended" and the duration readable before the task
                // is removed.
                activity.handler.postDelayed({ activity.finishAndRemoveTask() }, 3000)
            }
            1 -> {
                activity.binding.callStatusLabel.text = activity.getString(R.string.call_ended)
                // finish() alone leaves the task in recents, unlike kind 0 and the other kinds.
                activity.finish()
            }
            // Kind 4 only hides the keypad; every other kind, 5 included, removes the task.
            4 -> hide(activity.binding.dialpadWrapper)
            else -> activity.finishAndRemoveTask()
        }
    }
}
