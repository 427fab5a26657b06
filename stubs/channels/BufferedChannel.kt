// Stands in for kotlinx.coroutines' BufferedChannel, a Kotlin-internal class that Kotlin code cannot
// name: a channel that hands every call on to the served Channel(capacity) of kotlinx.coroutines.
package channels

import kotlinx.coroutines.channels.Channel

open class BufferedChannel protected constructor(channel: Channel<Any?>) : Channel<Any?> by channel {
    constructor(capacity: Int) : this(Channel<Any?>(capacity))
}
