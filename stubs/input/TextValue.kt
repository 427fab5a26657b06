// The shrunk name of Compose UI's TextFieldValue (the text and selection of a text field).
package input

typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
