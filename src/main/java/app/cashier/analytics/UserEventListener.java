/*
 * Passes SDK events to the bridge's sink with code 3, bundling the event name, its timestamp and
 * the original params.
 */
package app.cashier.analytics;

import android.os.Bundle;

import listeners.ForwardingListener;

import measurement.MeasurementSdk;

public final class UserEventListener implements MeasurementSdk.EventListener {
    public final EventBridge bridge;

    public UserEventListener(EventBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        // Drops any event with a null origin, with the origin "crash", or whose name is in
        // ReservedEvents.NAMES.
        if (!(origin == null || origin.equals("crash") || ReservedEvents.NAMES.contains(name))) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", params);
            ((ForwardingListener) this.bridge.sink).dispatch(3, bundle);
        }
    }
}
