package callfragment

import android.graphics.drawable.Drawable
import android.view.View

/**
 * The screen that hosts a keypad fragment (the fragment's context): it hears each key and the
 * typed text, says whether the button beside the field erases a character or closes the pad,
 * and takes the keypad's colours.
 */
interface KeypadPresenter {
    /** True: the button beside the field erases one character; false: it closes the pad. */
    fun usesBackspace(): Boolean

    /** The close button was pressed (the host does not use backspace). */
    fun onEmptyDelete()

    /** The field's text, trimmed, after every change. */
    fun onInputChanged(text: String)

    /** A key went down; its character is already typed. */
    fun onKeyPressed(key: Char, view: View)

    /**
     * A key went down, before its character is typed.
     */
    fun onKeyDown(key: Char)

    /**
     * The key that went down was released.
     */
    fun onKeyReleased(key: Char)

    /** A key was held for the long-press timeout. */
    fun onLongPress(key: Char, view: View)

    /** The keypad's item colour from the theme. */
    fun setItemColor(color: Int)

    /** An image keypad style was loaded: its key background and text colour. */
    fun onRequestMapStyleWithKeypad(background: Drawable?, textColor: Int)
}
