/*
 * Registers a UserEventListener with the measurement SDK at construction, so accepted SDK events
 * reach the given sink.
 */
package app.cashier.analytics;

import connector.AnalyticsHub;

import listeners.ForwardingListener;

import measurement.MeasurementSdk;

public final class EventBridge {
    public final AnalyticsHub.Listener sink;

    public EventBridge(MeasurementSdk sdk, ForwardingListener sink) {
        this.sink = sink;
        sdk.registerListener(new UserEventListener(this));
    }
}
