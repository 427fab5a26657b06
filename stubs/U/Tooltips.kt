// Hands on to Material 3's TooltipBox, PlainTooltip and tooltip state for shrunk code with an
// explicit composer.
package U

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

@OptIn(ExperimentalMaterial3Api::class)
object Tooltips {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun box(
        positionProvider: PopupPositionProvider,
        tooltip: Any,
        state: TooltipState,
        modifier: Modifier?,
        focusable: Boolean,
        enableUserInput: Boolean,
        content: Any,
        composer: Composer,
        changed: Int
    ) {
        // focusable and enableUserInput never reach TooltipBox, so it always keeps its own
        // defaults for them (both true) whatever the caller passes, whereas Material 3's
        // TooltipBox honours both.
        val body: @Composable () -> Unit = {
            TooltipBox(
                positionProvider,
                tooltip as @Composable TooltipScope.() -> Unit,
                state,
                modifier ?: Modifier,
                content = content as @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @JvmStatic
    fun rememberState(composer: Composer): TooltipState {
        var state: TooltipState? = null
        val body: @Composable () -> Unit = { state = rememberTooltipState() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return state!!
    }

    /**
     * scope.PlainTooltip(modifier, shape, contentColor, containerColor, tonalElevation,
     * shadowElevation, content); colours of 0 and elevations of 0 are the tooltip defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun plainTooltip(
        scope: TooltipScope,
        modifier: Modifier?,
        shape: Shape,
        contentColor: Long,
        containerColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: Composer,
        changed: Int
    ) {
        val body: @Composable () -> Unit = {
            with(scope) {
                PlainTooltip(
                    modifier ?: Modifier,
                    shape = shape,
                    contentColor = if (contentColor == 0L) TooltipDefaults.plainTooltipContentColor else Color(contentColor.toULong()),
                    containerColor = if (containerColor == 0L) TooltipDefaults.plainTooltipContainerColor else Color(containerColor.toULong()),
                    tonalElevation = tonalElevation.dp,
                    shadowElevation = shadowElevation.dp,
                    content = content as @Composable () -> Unit
                )
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
