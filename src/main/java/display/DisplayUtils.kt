package display

import android.content.Context
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Screen size and density helpers.
 */
object DisplayUtils {
    /** Screen width to height reduced to its smallest whole terms, for example 9 by 16. */
    class Ratio(@JvmField val ratioX: Int, @JvmField val ratioY: Int)

    /** The full size of the default display in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Size {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getRealMetrics(metrics)
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun screenSize(context: Context): Size = getScreenSize(context)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()

    @JvmStatic
    fun ratio(context: Context): Ratio {
        val size = getScreenSize(context)
        var a = size.width
        var b = size.height
        while (b != 0) {
            val t = a % b
            a = b
            b = t
        }
        val divisor = if (a == 0) 1 else a
        return Ratio(size.width / divisor, size.height / divisor)
    }

    /** Shows content inset by padding (a screen's scaffold padding), in modifier when given. */
    @Composable
    fun PaddedContent(padding: PaddingValues, modifier: Modifier?, content: @Composable () -> Unit) {
        Box((modifier ?: Modifier).padding(padding)) { content() }
    }
}
