package compat

import android.app.Activity

/** Lets a screen show over the lock screen and wake the display (API 27 and up). */
object WindowHelper {
    /**
     * Both Activity calls exist only from API 27, and neither method checks the version.
     */
    @JvmStatic
    fun showOverLockScreen(activity: Activity) = activity.setShowWhenLocked(true)

    @JvmStatic
    fun turnScreenOn(activity: Activity) = activity.setTurnScreenOn(true)
}
