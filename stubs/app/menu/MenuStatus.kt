// Stands in for foundation's internal context-menu status (ContextMenuState.Status), for the tree's
// copy app.menu.ContextMenuState: closed, or open at the press position.
package app.menu

import androidx.compose.ui.geometry.Offset

sealed class MenuStatus

object ClosedMenuStatus : MenuStatus() {
    override fun toString(): String = "Closed"
}

/**
 * Any offset is accepted here, even an unspecified one; foundation's Open status fails a check on
 * an unspecified offset.
 */
class OpenMenuStatus(val offset: Offset) : MenuStatus() {
    override fun equals(other: Any?): Boolean = other is OpenMenuStatus && other.offset == offset

    override fun hashCode(): Int = offset.hashCode()

    override fun toString(): String = "Open(offset=$offset)"
}
