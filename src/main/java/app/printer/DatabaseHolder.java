package app.printer;

import com.cyvelin.core.data.events.Event;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Built once when the class loads; its capacity is Channel.BUFFERED, the default buffer size.
 * NotifyMainActivityTask sends a checkout request on it and HomeEventCollector receives it.
 */
public final class DatabaseHolder {
    public static final Channel<Event<Boolean>> cache;

    static {
        Channel.Factory.getClass();
        int capacity = Channel.BUFFERED;
        cache = ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
