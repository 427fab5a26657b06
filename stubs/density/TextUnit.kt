// The shrunk name under which a caller boxes a packed IntOffset (x in the high 32 bits, y in the low).
package density

import androidx.compose.ui.unit.IntOffset

fun TextUnit(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
