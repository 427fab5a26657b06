// Stand-in for kotlinx.serialization's generated serial descriptor (the library is not on the
// class path): element names (e), element descriptors (i) and serial name (b), which
// TextInputCallback kind 1 prints.
package E8

open class l(private val serialName: String, @JvmField val e: Array<String>, private val elements: Array<l>) {
    fun i(index: Int): l = elements[index]

    fun b(): String = serialName
}
