// The shrunk name of Compose UI's FocusRequester.
package focus

typealias FocusTarget = androidx.compose.ui.focus.FocusRequester
