package app.resources

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Mode 0 swallows failures silently, and any other value reports them to Crashlytics.
 */
class FailureHandler(val mode: Int) : W4.e_2 {

    // mode 0 ignores the failure, any other mode reports it
    override fun d(e: Exception) {
        when (mode) {
            0 -> return
            else -> FirebaseCrashlytics.a(e)
        }
    }
}
