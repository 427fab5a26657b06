// The shrunk name of Compose UI's PointerEventPass (Initial, Main, Final).
package pointer

typealias PointerPass = androidx.compose.ui.input.pointer.PointerEventPass
