// Stands in for kotlinx.coroutines' internal CHANNEL_DEFAULT_CAPACITY (Channel.BUFFERED's size), read
// from the served library, which Kotlin code cannot reach.
package channels;

import kotlinx.coroutines.channels.Channel;

public final class ChannelDefaults {
    public static final int DEFAULT_CAPACITY = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    private ChannelDefaults() {
    }
}
