// Stands in for foundation's context-menu area (ContextMenuArea, internal to foundation and bound to
// its own state class) over the tree's copy app.menu.ContextMenuState: when enabled, a press of the
// secondary button (the tree's LoadMagazineDataCoroutine) opens the menu at the press; while the
// state is open (menu, foundation's ContextMenu), the served context-menu popup shows the builder
// block's items there.
package app.menu.area

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupPositionProvider
import app.menu.ContextMenuState
import app.menu.ContextMenuUi
import app.menu.LoadMagazineDataCoroutine
import app.menu.OpenMenuStatus

object MenuAreas {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun area(
        state: ContextMenuState, onDismiss: () -> Unit, menuContent: Function1<Any?, Unit>, modifier: Modifier,
        enabled: Boolean, content: Any, composer: Composer, changed: Int
    ) {
        val body: @Composable () -> Unit = {
            val gestures = if (enabled) modifier.pointerInput(state) { LoadMagazineDataCoroutine(state).invoke(this) } else modifier
            Box(gestures, propagateMinConstraints = true) {
                (content as @Composable () -> Unit)()
                menu(state, onDismiss, Modifier, menuContent, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The menu itself (foundation's ContextMenu): nothing while closed, else the popup at the press. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun menu(state: ContextMenuState, onDismiss: () -> Unit, modifier: Modifier, menuContent: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val status = state.statusState.value
            if (status is OpenMenuStatus) {
                val position = remember(status) { PressPosition(status.offset.round()) }
                ContextMenuUi.popup(position, onDismiss, menuContent, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The popup at the press (relative to the area), kept inside the window. */
    private class PressPosition(val offset: IntOffset) : PopupPositionProvider {
        /**
         * This ignores layoutDirection and only clamps the popup into the window. Foundation's
         * provider also opens the popup before the press when it does not fit after it, and takes
         * right-to-left layouts into account.
         */
        override fun calculatePosition(
            anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize
        ): IntOffset = IntOffset(
            (anchorBounds.left + offset.x).coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width)),
            (anchorBounds.top + offset.y).coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))
        )
    }
}
