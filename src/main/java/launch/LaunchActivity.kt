package launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.ConsentManager
import com.rendanex.ui.splash.WelcomeActivity
import g0.g_2

/**
 * The older launcher: asks for ad consent first (g0.g_2 onDismissed), then starts the ads when they
 * may be requested (handlers.LaunchCallback) and goes on to the splash screen.
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConsentManager.getInstance(this).request(this, g_2(0, this))
    }

    fun goNext() {
        // Nothing is started from an activity that is already finishing.
        if (isFinishing) return
        startActivity(Intent(this, WelcomeActivity::class.java))
        // Finishing takes the launcher off the back stack, so Back from the splash screen does not
        // return here.
        finish()
    }
}
