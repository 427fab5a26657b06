// The shrunk name of Compose runtime's MutableState.
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
