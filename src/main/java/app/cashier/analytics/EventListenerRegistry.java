/*
 * Holds the listener and the seenEvents filter that AnalyticsEventForwarder reads, and registers
 * that forwarder with the SDK when constructed.
 */
package app.cashier.analytics;

import connector.AnalyticsHub;

import java.util.HashSet;

import listeners.ForwardingListener;

import measurement.MeasurementSdk;

public final class EventListenerRegistry {
    public final AnalyticsHub.Listener listener;
    public final HashSet seenEvents;

    public EventListenerRegistry(MeasurementSdk sdk, ForwardingListener listener) {
        this.listener = listener;
        sdk.registerListener(new AnalyticsEventForwarder(this));
        this.seenEvents = new HashSet<>();
    }
}
