// Stands in for kotlinx.coroutines' ConflatedBufferedChannel (Kotlin-internal): the served channel of
// that capacity and overflow mode. onBufferOverflow counts from 1: 1 SUSPEND, 2 DROP_OLDEST, 3 DROP_LATEST.
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * SUSPEND (1) passes here; the library's class rejects it.
 */
class ConflatedBufferedChannel(capacity: Int, onBufferOverflow: Int) :
    BufferedChannel(Channel<Any?>(capacity, BufferOverflow.values()[onBufferOverflow - 1]))
