package app.editor

import android.widget.EditText

/** An edit field with a clear button (ClickDispatcher's last kind clears the text, then refreshes the state). */
interface ListEditor {
    /**
     * Nullable, so a caller clearing the text must allow for no field.
     */
    val editText: EditText?

    /** Shows the controls that fit the field's text. */
    fun refreshState()
}
