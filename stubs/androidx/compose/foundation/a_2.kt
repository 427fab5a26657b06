// Hands on, under the name shrunk callers use, to foundation's combinedClickable (f: modifier,
// interaction source, indication, enabled, click label, long click, click; the last int is the
// shrunk default mask).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    /**
     * Ignores mask, so arguments it marks as defaulted stay as passed.
     */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNUSED_PARAMETER")
    fun f(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier.combinedClickable(
        interactionSource, indication, enabled, onClickLabel, onLongClick = onLongClick, onClick = onClick
    )
}
