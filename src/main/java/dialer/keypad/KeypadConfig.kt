/*
 * Mutable holder for a keypad text color and drawables keyed by string.
 */
package dialer.keypad

import android.graphics.drawable.Drawable

data class KeypadConfig(
    var textColor: Int = 0,
    var keyCapMap: Map<String, Drawable> = LinkedHashMap()
)
