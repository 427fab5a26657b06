/*
 * Click handler for the call speaker settings screen, with the action picked by a code fixed at
 * construction. Depending on that code it opens the speak-condition popup, asks for a permission,
 * shows a language picker built from the TTS engine, or speaks the text of one of two sample
 * labels as a test.
 */
package app.callspeaker

import android.view.View
import android.widget.PopupMenu
import app.background.PickerDialog
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import app.callspeaker.SpeakerMenuListener as SpeakConditionMenuListener
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.calller.CallSpeakerActivity
import java.util.Locale

class CallSpeakerClickListener(
    val activity: CallSpeakerActivity,
    val action: Int
): View.OnClickListener {

    companion object {
        const val ACTION_ACTIVE_CONDITION = 0
        const val ACTION_PERMISSION = 1
        const val ACTION_SPEAK_LANG = 2
        const val ACTION_TEST_CONTACT = 3
        const val ACTION_TEST_INCOMING = 4
    }

    override fun onClick(v: View?) {
        when(action) {
            ACTION_ACTIVE_CONDITION -> {
                // The themed context styles the popup, which is anchored on label1, where the
                // chosen condition is shown.
                val popup: PopupMenu = PopupMenu(
                    ThemedContext(activity, R.style.MyPopupMenu),
                    activity.binding.label1
                )
                popup.inflate(R.menu.menu_activie_speak_condition)
                popup.setOnMenuItemClickListener(SpeakConditionMenuListener(activity))
                popup.show()
            }

            ACTION_PERMISSION -> {
                // Requires the activity to have set permissionRequest before this click.
                activity.permissionRequest!!.requestPermission()
            }

            ACTION_SPEAK_LANG -> {
                // With no TTS engine the list is null and no dialog appears; otherwise an extra
                // Locale entry is placed first, ahead of the engine's languages.
                val languages = activity.tts?.availableLanguages
                var languagesList = languages?.toMutableList()
                languagesList?.add(0, Locale(""))
                languagesList?.run {
                    val listener = InstallTtsDataListener(activity)
                    val dialog = PickerDialog(activity, 1)
                    dialog.list = this
                    dialog.selection = listener
                    dialog.create()
                    dialog.show()
                }
            }

            ACTION_TEST_CONTACT -> {
                // Any speech already in progress is stopped before the test text is spoken.
                activity.tts?.run {
                    if(this.isSpeaking){
                        activity.tts?.stop()
                    }
                }
                activity.speak(activity.binding.label4.text.toString().trim())
            }

            else -> {
                activity.tts?.run {
                    if(this.isSpeaking){
                        activity.tts?.stop()
                    }
                }
                activity.speak(activity.binding.label6.text.toString().trim())
            }
        }
    }
}
