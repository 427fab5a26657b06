// Stands in for Compose UI's key-event type (KeyEventType, a value class that the copies compare as
// an int): 2 key down, 1 key up, 0 anything else.
package app.input

fun android.view.KeyEvent.eventType(): Int = when (action) {
    android.view.KeyEvent.ACTION_DOWN -> 2
    android.view.KeyEvent.ACTION_UP -> 1
    else -> 0
}
