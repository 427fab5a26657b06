// Hands on, under the shrunk name, to Compose UI's changedToDown/changedToUp of a pointer change (a
// bare id and mark, with no served change, neither went down nor up).
package pointer

import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp

object PointerChanges {
    @JvmStatic
    fun changedToDown(change: PointerChange): Boolean = change.source?.changedToDown() ?: false

    @JvmStatic
    fun changedToUp(change: PointerChange): Boolean = change.source?.changedToUp() ?: false
}
