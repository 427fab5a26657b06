package app.security

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A tab of the security prompt. After a check it posts a ResultNotifier: on a pass (mode 0) the
 * notifier hands [computedHash] and [protectionType] to [hashListener] (the ConfirmState prompt);
 * after a failure (other modes) it puts the tab's default text ([defaultTextRes]) back through
 * [showResult] in the normal text colour.
 */
abstract class ResultSource @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Untyped; on a passed check the notifier hands it the hash and protection type.
     */
    var hashListener: Any? = null
    abstract val computedHash: String
    abstract val protectionType: Int
    /**
     * A string resource id, put back in the title after a failed check.
     */
    abstract val defaultTextRes: Int

    /** Shows message in the tab's title, in color. */
    abstract fun showResult(color: Int, message: String)
}
