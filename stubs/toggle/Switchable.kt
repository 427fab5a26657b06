// Stands in for a renamed enable/disable callback of the served view libraries.
package toggle

interface Switchable {
    fun setEnabled(enabled: Boolean)
}
