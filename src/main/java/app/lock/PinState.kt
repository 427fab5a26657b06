package app.lock

import androidx.appcompat.app.AlertDialog

/** A PIN prompt of the app lock; [dialog] is the dialog that shows it once it is built. */
class PinState {
    /**
     * Null until the dialog is built; check it before use.
     */
    @JvmField var dialog: AlertDialog? = null
}
