package indexed

import android.view.View
import dialer.keypad.KeypadFragment

/**
 * Long-click listener whose [kind] names what a long press does; kind 2, the keypad's backspace
 * button: the whole number is cleared.
 */
class IndexedLongClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnLongClickListener {
    /**
     * kind is not read, so target must be a KeypadFragment for any kind. Returning true consumes
     * the press, so no click follows it.
     */
    override fun onLongClick(v: View): Boolean {
        (target as KeypadFragment<*>).setInputText("")
        return true
    }
}
