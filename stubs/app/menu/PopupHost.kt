// The shrunk name of Compose UI's PopupPositionProvider (where the context-menu popup goes).
package app.menu

typealias PopupHost = androidx.compose.ui.window.PopupPositionProvider
