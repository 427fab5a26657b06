package app.telecom

import android.os.Build
import android.telecom.Call

/** The call's state: from its details on API 31 and up, where Call.getState is deprecated. */
@Suppress("DEPRECATION")
fun Call.getStateCompat(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) details.state else state

/**
 * Goes through getStateCompat, so the same check works on every API level.
 */
fun Call.hasState(state: Int): Boolean = getStateCompat() == state
