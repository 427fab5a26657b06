// The shrunk name of Compose UI's Modifier.
package app.ui.modifier

typealias UiModifier = androidx.compose.ui.Modifier
