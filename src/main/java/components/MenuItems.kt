/*
 * Builds full-width, clickable dropdown menu rows in three layers. MenuItem resolves a string
 * resource and passes it to TextMenuItem. TextMenuItem wraps the text in a full-width Text and
 * passes it to SimpleDropDownMenuItem, which draws the clickable padded Box. The modifier,
 * interaction source, indication and click handler pass unchanged down the chain.
 */
package components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes

/**
 * Inner padding for each row: 14dp left and right, 16dp top and bottom.
 */
internal val DefaultMenuModifier = Modifier.padding(
    horizontal = 14.dp,
    vertical = 16.dp
)

/**
 * The default interactionSource is remembered per call site, so press state survives
 * recomposition; a null indication leaves clicks with no visual feedback.
 */
@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    @StringRes
    textId: Int,
    onClick: (() -> Unit)
) = TextMenuItem(
    modifier = modifier,
    text = stringResource(id = textId),
    interactionSource = interactionSource,
    indication = indication,
    onClick = onClick
)

@Composable
fun TextMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    onClick: (() -> Unit)
) = SimpleDropDownMenuItem(
    modifier = modifier,
    interactionSource = interactionSource,
    indication = indication,
    content = {
        Text(
            text =text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface
        )
    },
    onClick = onClick
)

@Composable
fun SimpleDropDownMenuItem(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    content: (@Composable BoxScope.() -> Unit),
    onClick: (() -> Unit)
) {
    // The caller's modifier comes first, then fillMaxWidth and clickable, and the padding last, so
    // the click and ripple area also covers the padding; moving the padding before clickable would
    // shrink the touch target to the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick
            )
            .then(DefaultMenuModifier),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
