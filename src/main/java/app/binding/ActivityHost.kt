package app.binding

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import org.priroto.phone.activities.SimpleActivity

/**
 * A dialer screen drawn edge to edge: it gets the navigation and status bar insets through
 * [onApplyInsets], and asks for permissions by code with [requestPermission].
 */
abstract class ActivityHost : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; subclasses pad it in onApplyInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Set in onPostCreate, after the subclass's onCreate has set its content.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            onApplyInsets(
                view,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()),
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            )
            // Returned unconsumed, so child views still get the insets.
            insets
        }
    }

    /**
     * The default ignores the insets, leaving the content under the bars.
     */
    open fun onApplyInsets(view: View, navigationInsets: Insets, statusInsets: Insets) {}

    /** Gives [callback] true at once when the permission of [code] is held, else the user's answer. */
    fun requestPermission(code: Int, callback: (Boolean) -> Unit) = handlePermission(code, callback)
}
