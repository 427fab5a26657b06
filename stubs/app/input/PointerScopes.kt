// The shrunk names of Compose UI's pointer input types: InputScope = PointerInputScope, AwaitScope =
// AwaitPointerEventScope, EventPass = PointerEventPass.
package app.input

typealias InputScope = androidx.compose.ui.input.pointer.PointerInputScope

typealias AwaitScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
