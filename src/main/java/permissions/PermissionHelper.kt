package permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import defaults.CallPermissionDefaults

/**
 * A permission granted on a settings screen rather than by a runtime dialog (actions[0], e.g.
 * drawing over other apps): request() runs onGranted at once when it is already granted, else
 * opens that screen and, back from it, runs onGranted or onDenied. rationale and openSetting are
 * kept for the callers that pass them; a settings permission shows no rationale.
 */
class PermissionHelper(
    val actions: Array<String>,
    val activity: ComponentActivity,
    val rationale: Any?,
    val onGranted: () -> Any?,
    val onDenied: () -> Any?,
    val openSetting: (() -> Unit)?,
    val defaults: CallPermissionDefaults,
) {
    /**
     * Registered in the constructor, so the helper must be built before the activity starts. The
     * result code is ignored, and the grant is checked again.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (isGranted()) onGranted() else onDenied()
    }

    /**
     * Only the overlay action is known. Any other action reads as not granted, so request() always
     * opens its screen and then calls onDenied.
     */
    fun isGranted(): Boolean = when (actions[0]) {
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> Settings.canDrawOverlays(activity)
        else -> false
    }

    fun request() {
        if (isGranted()) {
            onGranted()
            return
        }
        val intent = Intent(actions[0])
        // A package URI opens the screen for this app alone, instead of the list of all apps.
        if (defaults.forThisApp) intent.data = Uri.parse("package:" + activity.packageName)
        launcher.launch(intent)
    }
}
