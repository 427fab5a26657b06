package handlers

import android.app.Activity
import android.content.Context

/**
 * Keeps the screen whose context the poster loader queries contacts with.
 */
class ClickHandler {
    var activity: Activity? = null

    val context: Context
        get() = activity!!
}
