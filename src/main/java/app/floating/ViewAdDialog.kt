package app.floating

import android.app.Dialog
import android.content.Context

/**
 * The dialog that offers an ad; its close button (ClickDispatcher kind 4) hands [result] to
 * [callback], then dismisses it.
 */
open class ViewAdDialog(context: Context) : Dialog(context) {
    fun interface Callback {
        fun onResult(result: Boolean)
    }

    var callback: Callback? = null

    /** Whether the ad was watched to its end. */
    var result = false
}
