// Stands in for Compose UI's focus helpers that are internal to its module, for app.callbacks.
// ActionInvoker kind 2 (a copy of the compose view's focus move into Android views): a FocusDirection
// as its int (1 next ... 6 down, 7 enter, 8 exit), that int as a View focus direction, and the focus
// request on the view found.
package app.focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.FocusDirection

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
val FocusDirection.direction: Int
    get() = when (this) {
        FocusDirection.Next -> 1
        FocusDirection.Previous -> 2
        FocusDirection.Left -> 3
        FocusDirection.Right -> 4
        FocusDirection.Up -> 5
        FocusDirection.Down -> 6
        FocusDirection.Enter -> 7
        FocusDirection.Exit -> 8
        else -> 0
    }

fun Int.toSearchDirection(): Int? = when (this) {
    1 -> View.FOCUS_FORWARD
    2 -> View.FOCUS_BACKWARD
    3 -> View.FOCUS_LEFT
    4 -> View.FOCUS_RIGHT
    5 -> View.FOCUS_UP
    6 -> View.FOCUS_DOWN
    else -> null
}

/** Moves focus into this view (from rect, in direction); true when it took focus. */
fun View.isCandidate(direction: Int, rect: Rect?): Boolean = requestFocus(direction, rect)
