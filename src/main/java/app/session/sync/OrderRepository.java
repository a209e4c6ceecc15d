package app.session.sync;

import app.api.CashierApi;
import app.base.BaseRepository;
import app.preferences.AppScheduler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the API client and the preference store. Both are required, and a null for either throws
 * at construction.
 */
public final class OrderRepository extends BaseRepository {
    
    public final CashierApi api;
    
    public final AppScheduler preferences;
    
    public OrderRepository(CashierApi api, AppScheduler preferences) {
        super();
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.api = api;
        this.preferences = preferences;
    }
}
