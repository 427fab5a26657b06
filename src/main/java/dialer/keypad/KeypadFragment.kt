/*
 * Base class for call-screen keypads, where subclasses supply the input field, the backspace view
 * and key dispatch. setupView turns off the soft keyboard, forwards trimmed input text to the
 * presenter through a text watcher, and wires the backspace icon and click handlers. Subclasses
 * must create their binding before setupView runs, or the null-safe calls silently skip this
 * wiring. The companion object translates keypad characters into key-down events.
 */
package dialer.keypad

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageView

import callfragment.BaseCallFragment
import com.rendanex.myphotodialer.dialcolor.R
import app.click.handlers.ClickDispatcher
import indexed.IndexedLongClickListener
import androidx.viewbinding.ViewBinding

/**
 * Base keypad fragment: wires the input field, the backspace button and the key views.
 */
abstract class KeypadFragment<VB : ViewBinding> : BaseCallFragment<VB>() {
    @JvmField val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each key view gets its own touch listener holding the fragment, the character and the view;
     * hasNumber is true by default and false for '*' and '#' in the image keypad.
     */
    fun bindKeyView(v: View, key: Char, hasNumber: Boolean = true) {
        v.isClickable = true
        v.isLongClickable = true
        v.setOnTouchListener(PopupTouchListener(this, key, v, hasNumber))
    }


    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Disable the software keyboard on this EditText
        getInputField() ?.showSoftInputOnFocus = false

        // Attach keyboard typing listener
        getInputField() ?.addTextChangedListener(KeypadTextWatcher(0, this))

        // Update backspace icon based on host state
        presenter?.let {
            // With no presenter the icon stays as the layout sets it; when usesBackspace is true
            // the backspace icon is shown, otherwise a close icon.
            getBackspaceView() ?.setImageResource(
                if (it.usesBackspace())
                    R.drawable.ic_backspace
                else
                    R.drawable.ic_close
            )
        }

        // Attach clicker on backspace
        getBackspaceView() ?.setOnClickListener(ClickDispatcher(14, this))

        // Attach long clicker on backspace
        getBackspaceView() ?.setOnLongClickListener(IndexedLongClickListener(2,
            this
        ))
    }

    abstract fun sendKey(key: Char, clickedView: View)
    abstract fun setInputText(text: String)
    abstract fun getInputField(): EditText?
    abstract fun getBackspaceView(): ImageView?

    companion object {
        /**
         * Builds a key-down [KeyEvent] for the given key code.
         */
        @JvmStatic
        fun createKeyEvent(keyCode: Int): KeyEvent {
            // Down and event times are zero and the repeat count is 0; only a down event is built.
            return KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, keyCode, 0)
        }

        @JvmStatic
        fun keyCodeFor(key: Char): Int {
            // Unlisted characters, '#' included, fall through to the pound key code, so for
            // example 'a' yields KEYCODE_POUND.
            return when (key) {
                '1' -> KeyEvent.KEYCODE_1
                '2' -> KeyEvent.KEYCODE_2
                '3' -> KeyEvent.KEYCODE_3
                '4' -> KeyEvent.KEYCODE_4
                '5' -> KeyEvent.KEYCODE_5
                '6' -> KeyEvent.KEYCODE_6
                '7' -> KeyEvent.KEYCODE_7
                '8' -> KeyEvent.KEYCODE_8
                '9' -> KeyEvent.KEYCODE_9
                '0' -> KeyEvent.KEYCODE_0
                '*' -> KeyEvent.KEYCODE_STAR
                '+' -> KeyEvent.KEYCODE_PLUS
                else -> KeyEvent.KEYCODE_POUND
            }
        }
    }
}
