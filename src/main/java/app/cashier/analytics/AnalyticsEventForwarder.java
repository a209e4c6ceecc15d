/*
 * Forwards measurement SDK events whose names appear in the registry's seenEvents set, renaming
 * them through NameMapper and handing them to the registry's listener with code 2.
 */
package app.cashier.analytics;

import android.os.Bundle;

import com.onesignal.EventNameTables;

import java.util.HashSet;

import listeners.ForwardingListener;

import measurement.MeasurementSdk;

import names.NameMapper;

public final class AnalyticsEventForwarder implements MeasurementSdk.EventListener {
    public final EventListenerRegistry registry;

    public AnalyticsEventForwarder(EventListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        // Only names already in seenEvents pass; the timestamp, params and origin are not used.
        if (this.registry.seenEvents.contains(name)) {
            Bundle bundle = new Bundle();
            HashSet reserved = ReservedEvents.NAMES;
            String mapped = NameMapper.mapName(name, EventNameTables.EVENT_NAMES, EventNameTables.REPLACEMENT_NAMES);
            // A null mapping keeps the original event name.
            if (mapped != null) {
                name = mapped;
            }
            bundle.putString("events", name);
            ((ForwardingListener) this.registry.listener).dispatch(2, bundle);
        }
    }
}
