package dialer.keypad

import android.text.Editable
import android.text.TextWatcher

/**
 * Kind 0 forwards the keypad input to the fragment's host; any other kind
 * passes the text on to a [TextInputCallback].
 */
class KeypadTextWatcher(val kind: Int, val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {

            // The text is read from the fragment's input field, not the editable passed in.
            0 -> {
                val kf = target as KeypadFragment<*>
                // With no input field, the host is not notified at all.
                val raw = kf.getInputField()?.text?.toString() ?: return
                kf.presenter?.onInputChanged(
                    raw.trim().toString()
                )
            }

            else -> (target as (String) -> Any?)(editable.toString())
        }
    }
}
