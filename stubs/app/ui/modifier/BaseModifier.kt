// The shrunk name of Compose UI's Modifier (as a value: the empty Modifier companion).
package app.ui.modifier

typealias BaseModifier = androidx.compose.ui.Modifier
