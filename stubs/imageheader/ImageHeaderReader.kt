// Stands in for the private byte reader of Glide's DefaultImageHeaderParser (served, but the
// interface and its end-of-file exception are private there).
package imageheader

import java.io.IOException

interface ImageHeaderReader {
    fun readUnsignedShort(): Int
    fun readUnsignedByte(): Short
    fun skip(n: Long): Long
    fun read(bytes: ByteArray, length: Int): Int

    class EndOfFileException : IOException("Unexpectedly reached end of a file")
}
