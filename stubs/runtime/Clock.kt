// The shrunk name of Compose runtime's MutableLongState, with its Java accessor names for shrunk
// Kotlin callers (getLongValue/setLongValue = longValue).
package runtime

import androidx.compose.runtime.MutableLongState

typealias Clock = MutableLongState

fun MutableLongState.getLongValue(): Long = longValue

fun MutableLongState.setLongValue(value: Long) {
    longValue = value
}
