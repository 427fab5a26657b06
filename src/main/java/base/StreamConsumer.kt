package base

import java.io.OutputStream

/** Gets the stream opened for a file, or null when it could not be opened. */
fun interface StreamConsumer {
    /**
     * Null means the file could not be opened, so implementations must handle it.
     */
    fun accept(stream: OutputStream?)
}
