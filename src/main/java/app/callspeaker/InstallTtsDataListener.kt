/*
 * On a picker click, opens the system screen for installing TTS data through the activity's
 * speech-data launcher, first registering the activity's launchers if that launcher is still null.
 */
package app.callspeaker

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import app.base2.ClickListener
import com.rendanex.ui.calller.CallSpeakerActivity

class InstallTtsDataListener(
    val activity: CallSpeakerActivity
): ClickListener {
    override fun onClick(dialog: View) {
        if(activity.speechDataLauncher == null) {
            activity.registerLaunchers()
        }
        val installIntent = Intent()
        installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
        activity.speechDataLauncher!!.launch(installIntent)
    }
}
