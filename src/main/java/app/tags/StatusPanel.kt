package app.tags

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.view.View
import com.rendanex.myphotodialer.dialcolor.R
import live.OptimizeCallback

/**
 * Holds two values for one kind tag; each member casts them to the types its kind implies.
 */
class StatusPanel(
    @JvmField var first: Any?,
    @JvmField val kind: Int,
    @JvmField var second: Any?,
) : OptimizeCallback {
    /** A third value, set after construction by the kinds that need one. */
    @JvmField
    var content: Any? = null

    /**
     * Kinds 17 (caller preview) and 19 (dialer preview), first the screen: its shader has been
     * tuned, so the quality notice goes.
     */
    override fun onOptimized() {
        // Other kinds ignore the notice. The view lookup is not null-checked, so the screen must
        // contain contShaderQuality.
        when (kind) {
            17, 19 -> (first as Activity).findViewById<View>(R.id.contShaderQuality).visibility = View.GONE
        }
    }

    /**
     * UMP consent-info request source (DispatchTask kind 0): the request for [context]'s app with
     * the given parameters (the UMP stand-in answers every request locally).
     */
    fun buildRequest(context: app.consent.ConsentContext, parameters: Any?): org.json.JSONObject =
        org.json.JSONObject().put("app_id", context.activity.packageName).put("parameters", parameters.toString())
    /**
     * Called with the screen's own activity. Hiding needs a window token, which any view attached
     * to that window can supply.
     */
    companion object {
        /** Hides the soft keyboard of [activity]'s window (ClickDispatcher kind 9, before the conference screen closes). */
        @JvmStatic
        fun hide(activity: Activity) {
            // With nothing focused, the decor view's token still names the same window, so the
            // keyboard is hidden either way.
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
