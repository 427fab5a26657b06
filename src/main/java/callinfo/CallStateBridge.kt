package callinfo

import android.content.Context

/**
 * What the caller lookup of CallService works with (BackgroundTask kind 1): the service's context,
 * whose content resolver reads the contacts.
 */
class CallStateBridge {
    /**
     * Must be set before the lookup runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
}
