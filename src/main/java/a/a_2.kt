package a

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** w: the system-bar controller (p9.a_2) of the activity a context belongs to. */
object a_2 {
    @JvmStatic
    fun w(context: Context): p9.a_2 {
        var current: Context? = context
        // Unwraps wrappers down to an Activity; a context with none gives a p9.a_2 with null
        // window and view.
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val window = (current as? Activity)?.window
        return p9.a_2(window, window?.decorView)
    }
}
