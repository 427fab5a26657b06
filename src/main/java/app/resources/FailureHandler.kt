package app.resources

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Mode 0 swallows failures silently, and any other value reports them to Crashlytics.
 */
class FailureHandler(val mode: Int) : OnFailureListener {

    // mode 0 ignores the failure, any other mode reports it
    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> return
            else -> FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
