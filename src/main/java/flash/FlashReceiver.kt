package flash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.Call
import com.rendanex.model.FlashContact
import com.rendanex.ui.flash.FlashService

/**
 * The actions FlashService registers it for: flash on starts the pulse of the current pattern,
 * flash off stops it, change flash mode loads the pattern of "arg_flash_type" (default the stored
 * type), and call state pulses while "arg_call_state" is ringing and stops otherwise.
 */
class FlashReceiver(val service: FlashService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val controller = service.flashController ?: return
        when (intent?.action) {
            "arg_action_flash_on" -> controller.startPulse()
            "arg_action_flash_off" -> controller.stopPulse()
            "arg_action_change_flash_mode" ->
                controller.setPattern(intent.getIntExtra("arg_flash_type", FlashContact.currentFlashType()))
            "arg_action_call_state" ->
                if (intent.getIntExtra("arg_call_state", Call.STATE_DISCONNECTED) == Call.STATE_RINGING) {
                    controller.startPulse()
                } else {
                    controller.stopPulse()
                }
        }
    }
}
