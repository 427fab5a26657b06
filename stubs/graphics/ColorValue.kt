// The shrunk name of Compose UI's Color.
package graphics

typealias ColorValue = androidx.compose.ui.graphics.Color
