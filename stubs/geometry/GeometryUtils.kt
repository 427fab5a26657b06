// Stand in for shrinker-made holders of Compose geometry outlines: the width and height of a packed
// Size, the x and y of a packed Offset (their Long forms).
package geometry

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

object SizeUtils {
    @JvmStatic
    fun width(size: Long): Float = unpackFloat1(size)

    @JvmStatic
    fun height(size: Long): Float = unpackFloat2(size)
}

object OffsetUtils {
    @JvmStatic
    fun x(offset: Long): Float = unpackFloat1(offset)

    @JvmStatic
    fun y(offset: Long): Float = unpackFloat2(offset)
}
