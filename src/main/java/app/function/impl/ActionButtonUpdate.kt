/*
 * Keeps the arguments of one call to a so Compose can run that call again as its restart lambda;
 * each invoke repeats the call with the same stored values and the composer it is given.
 */
package app.function.impl

import android.support.v4.media.a
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import e0.ComposableLambdas.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes an action icon button (android.support.v4.media.a) with the values it was drawn with. */
class ActionButtonUpdate(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val interactionSource: MutableInteractionSource?,
    private val contentColor: Long,
    private val content: Function2<Composer, Int, Any?>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of the stored changed flags forces the rerun instead of letting it skip on
        // unchanged arguments.
        a(onClick, modifier, interactionSource, contentColor, content, composer, updateChangedFlags(changed or 1))
    }
}
