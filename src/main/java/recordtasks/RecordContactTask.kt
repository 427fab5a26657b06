package recordtasks

import app.base.BaseSuspendTask
import com.rendanex.model.RecordContact
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.record.CallRecordActivity

/**
 * Counts the contacts whose calls are recorded, then shows the count on the contacts row,
 * selected when there is at least one.
 */
class RecordContactTask(val activity: CallRecordActivity) : BaseSuspendTask(null) {
    override fun doInBackground(arg: Any?): Any? = RecordContact.countNumberContact()

    override fun onPostExecute(result: Any?) {
        // A null result leaves the row unchanged.
        val count = result as Int? ?: return
        // A finishing activity's views are not touched.
        if (activity.isFinishing) return
        // Selected only when at least one contact is recorded.
        activity.binding.contactStatusIcon.isSelected = count > 0
        activity.binding.contactCountText.text = activity.getString(R.string.title_number_contact, count)
    }
}
