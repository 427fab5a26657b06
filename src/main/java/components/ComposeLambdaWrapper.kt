/*
 * Holds one captured value and renders it as one of three composable bodies, picked by kind, so a
 * single class stands in for several small lambdas. The argument and data must match kind: 0 needs
 * a BoxScope and a String, 1 needs a TooltipScope and a String, and any other value needs a
 * PaddingValues and a composable that takes PaddingValues.
 */
package components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import display.DisplayUtils
import theme.AppShapes

// 按 kind 区分的可组合 lambda，内部只存捕获的数据
private class ComposeLambdaWrapper(
    private val kind: Int,      // 标识是哪种场景
    private val data: Any?      // 捕获的变量
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(argument: Any?) {
        // A mismatched argument or data fails its cast with ClassCastException before anything is
        // drawn.
        when (kind) {
            0 -> {
                val scope = argument as BoxScope
                Text(text = data as String, Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface)
            }
            1 -> {
                val scope = argument as TooltipScope
                scope.PlainTooltip(shape = AppShapes.shapes.tooltip) {
                    Text(text = data as String)
                }
            }
            else -> {
                val paddingValues = argument as PaddingValues
                DisplayUtils.PaddedContent(paddingValues, null) {
                    (data as @Composable (PaddingValues) -> Unit)(paddingValues)
                }
            }
        }
    }
}
