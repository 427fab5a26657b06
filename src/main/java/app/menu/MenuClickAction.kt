/*
 * A no-argument action whose kind picks one of three behaviours on its stored target and flag.
 */
package app.menu

import androidx.activity.OnBackPressedCallback as BackCallback
import androidx.activity.OnBackPressedCallback as BackHandlerCallback
import app.back.onEnabledChanged

class MenuClickAction(val kind: Int, val target: Any?, val flag: Boolean) :
    Function0<Unit> {

    constructor(action: () -> Unit, flag: Boolean) : this(0, action, flag)

    override fun invoke() {
        when (kind) {
            // Kind 0 runs the action only when flag is true, so a disabled entry does nothing.
            0 -> if (flag) {
                (target as () -> Unit).invoke()
            }
            // Kind 1 passes the negated flag; for example, a stored false delivers true.
            1 -> (target as (Boolean) -> Unit).invoke(!flag)
            else -> {
                // Any other kind sets the back callback's enabled state, then calls its change
                // listener if one is present.
                val callback: BackCallback = target as BackHandlerCallback
                callback.isEnabled = flag
                callback.onEnabledChanged?.invoke()
            }
        }
    }
}
