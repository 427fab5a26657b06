// The shrunk name of Compose UI's ToggleableState (on, off, indeterminate).
package app.state

typealias ToggleValue = androidx.compose.ui.state.ToggleableState
