/*
 * Keeps the arguments of one call to b so Compose can repeat it as its restart lambda with the
 * composer given; kind is stored but not passed to b.
 */
package app.function.impl

import android.support.v4.media.b
import androidx.compose.runtime.Composer
import e0.ComposableLambdas.updateChangedFlags
import androidx.compose.ui.graphics.Color

/** Recomposes an action menu (android.support.v4.media.b) with the values it was drawn with. */
class MenuRestart(
    private val items: List<MenuEntry>,
    private val maxItems: Int,
    private val expanded: Boolean,
    private val textColor: Color?,
    private val onMenuToggle: (Boolean) -> Unit,
    private val changed: Int,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The or 1 sets the force bit of the stored changed flags for the rerun.
        b(items, maxItems, expanded, textColor, onMenuToggle, composer, updateChangedFlags(changed or 1))
    }
}
