/*
 * Holds the menu status in Compose state, starting at ClosedMenuStatus, and bases equality, hash
 * and text on whatever the current status is.
 */
package app.menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class ContextMenuState {
    val statusState: MutableState<MenuStatus> = mutableStateOf(ClosedMenuStatus, structuralEqualityPolicy())

    /**
     * Two states are equal when their current statuses are equal. The hash changes with the
     * status, so an instance placed in a hashed collection stays findable only while its status
     * does not change.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ContextMenuState) {
            return false
        }
        return (other.statusState.value as MenuStatus) == (statusState.value as MenuStatus)
    }

    override fun hashCode(): Int {
        return (statusState.value as MenuStatus).hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=" + (statusState.value as MenuStatus) + ")"
    }
}
