package flash

import android.view.View
import app.ads.AdLoader
import com.rendanex.model.FlashContact
import com.rendanex.ui.flash.ContactFlashActivity
import com.rendanex.ui.flash.FlashAlertActivity
import ui.binding.ToggleBinding

/**
 * On the flash screen: the OK of "turn call flash on?" turns the switch on, and the end of the
 * back interstitial closes the screen. On the flash contact picker: kind 0 clears every contact,
 * kind 1 chooses them all (for the picker's flash type).
 */
class FlashClickListener(val activity: Any, val kind: Int = 0) : View.OnClickListener, AdLoader {

    override fun onClick(view: View) {
        when (activity) {
            is FlashAlertActivity -> activity.getBinding<ToggleBinding>().toggle.isChecked = true
            is ContactFlashActivity -> {
                val contacts = activity.selectedItems
                for (item in contacts) {
                    val contact = item as com.rendanex.model.Contact
                    if (kind == 0) FlashContact.deleteContact(contact.contactId)
                    else FlashContact.updateContact(contact.contactId, activity.flashType)
                    contact.select = kind != 0
                }
                (activity.binding as ui.binding.ButtonListBinding).list.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onFinish() {
        (activity as FlashAlertActivity).finish()
    }
}
