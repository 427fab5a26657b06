/*
 * Wraps one string and prints it as Text(text=...).
 */
package app.dispatch

data class TextValue(val text: String) {
    override fun toString(): String = "Text(text=$text)"
}
