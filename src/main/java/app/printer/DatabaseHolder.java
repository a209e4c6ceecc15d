package app.printer;

import com.cyvelin.core.data.events.Event;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;
import kotlinx.coroutines.channels.Channel;

/**
 * Built once when the class loads; its capacity is Channel.BUFFERED, the default buffer size.
 * NotifyMainActivityTask sends a checkout request on it; HomeEventCollector and the cart each open
 * a subscription and receive it.
 */
public final class DatabaseHolder {
    public static final BroadcastChannel<Event<Boolean>> cache;

    static {
        Channel.Factory.getClass();
        int capacity = Channel.BUFFERED;
        cache = BroadcastChannelKt.BroadcastChannel(capacity);
    }
}
