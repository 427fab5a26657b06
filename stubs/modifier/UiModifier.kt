// The shrunk name of Compose UI's Modifier.
package modifier

typealias UiModifier = androidx.compose.ui.Modifier
