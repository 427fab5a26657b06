package requester

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

/**
 * Asks for a set of permissions. All granted: onGranted runs. A denial the system will not ask
 * about again (no rationale to show) leads to the app's settings through openSetting; onDenied,
 * when given, is told the permission code of any other denial.
 */
class ContactRequester(
    val activity: ComponentActivity,
    val permissions: Array<String>,
    val onDenied: ((Int) -> Unit)?,
    val openSetting: () -> Unit,
    val onGranted: () -> Any?,
    val code: Int,
) {
    /**
     * The launcher is registered when this object is built. registerForActivityResult throws once
     * the activity has reached STARTED, so build this while the activity is being created.
     */
    val launcher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (permissions.all { result[it] == true }) {
                onGranted()
            } else if (permissions.any {
                    // A missing result key counts as a denial. If there is no rationale to show
                    // after a denial, the system will not ask again.
                    result[it] != true && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                }) {
                openSetting()
            } else {
                onDenied?.invoke(code)
            }
        }

    fun requestPermission() {
        launcher.launch(permissions)
    }
}
