package listener

import android.view.View

/**
 * Told when the user taps a disabled StateLinearLayout.
 */
interface StateListener {
    fun onContainerDisable(view: View)
}
