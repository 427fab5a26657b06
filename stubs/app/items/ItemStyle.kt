// The shrunk name of Compose UI's Modifier as the button copies take it.
package app.items

typealias ItemStyle = androidx.compose.ui.Modifier
