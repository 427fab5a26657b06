// The shrunk name of Compose runtime's MutableState, as shrunk code reads and writes it (untyped).
package runtime

import androidx.compose.runtime.MutableState

typealias ValueState = MutableState<Any?>
