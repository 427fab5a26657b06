package flashtasks

import app.base.BaseSuspendTask
import com.rendanex.model.FlashContact
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.flash.FlashAlertActivity
import ui.binding.ToggleBinding

/**
 * Counts the contacts chosen for call flash, then shows the count on the contacts row, selected
 * when there is at least one; -1 (accept all) shows all contacts.
 */
class FlashContactTask(val activity: FlashAlertActivity) : BaseSuspendTask(null) {
    override fun doInBackground(arg: Any?): Any? = FlashContact.countNumberContact()

    override fun onPostExecute(result: Any?) {
        val count = result as Int? ?: return
        if (activity.isFinishing) return
        val binding = activity.getBinding<ToggleBinding>()
        binding.contactStatusIcon.isSelected = count != 0
        binding.label3.text = if (count < 0) activity.getString(R.string.title_all_contacts)
        else activity.getString(R.string.title_number_contact, count)
    }
}
