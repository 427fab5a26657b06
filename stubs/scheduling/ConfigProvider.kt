// Stands in for a shrunk library's provider of its scheduling configuration.
package scheduling

fun interface ConfigProvider {
    fun get(): Any
}
