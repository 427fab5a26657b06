// Stands in, under its renamed name, for material3 composables that Kotlin code calling with its own
// composer cannot name (a composable is called only from composables): d = HorizontalDivider, f =
// MaterialTheme (for shrunk code holding a W.p_2; no typography: the default). The call hands on
// through a composable lambda, whose compiled form takes the composer. l = the system's tonal palette
// (material3's internal dynamicTonalPalette, API 31 on). The lambdas are called through ComposableLambda:
// a cast to a function type of more than two parameters fails at run time (a composable lambda counts
// as a Function2 first).
package U

import W.p_2
import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp

object c0_2 {
    private val horizontalDivider: @Composable (Modifier, Float, Long) -> Unit = { modifier, thickness, color ->
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()).takeOrElse { DividerDefaults.color })
    }

    /** HorizontalDivider(content, size dp, color); an unspecified [color] is the theme's divider colour. */
    @JvmStatic
    fun d(size: Float, changed: Int, color: Long, composer: Composer, content: Modifier) {
        (horizontalDivider as ComposableLambda).invoke(content, size, color, composer, changed)
    }

    private val materialTheme: @Composable (ColorScheme, Shapes, Typography?, ComposableLambda) -> Unit =
        { scheme, shapes, typography, content ->
            @Suppress("UNCHECKED_CAST")
            val body = content as @Composable () -> Unit
            if (typography != null) MaterialTheme(scheme, shapes, typography, body) else MaterialTheme(scheme, shapes, content = body)
        }

    @JvmStatic
    fun f(scheme: ColorScheme, shapes: Shapes, typography: Typography?, content: ComposableLambda, composer: p_2, changed: Int) {
        (materialTheme as ComposableLambda).invoke(scheme, shapes, typography, content, composer.composer, changed)
    }

    @JvmStatic
    fun l(context: Context): s1 = s1(context)
}
