// The shrunk name of Compose UI's Modifier as the menu column takes it.
package app.ui.modifier

typealias Aligner = androidx.compose.ui.Modifier
